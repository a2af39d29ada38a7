/*
 * Picks the Google web client ID from the API environment's subtype, giving staging and production
 * separate IDs for sign-in.
 */
package auth.signin

import app.config.ApiEndpoints

internal class WebClientIdProvider(apiEnvironment: ApiEndpoints) {
    val clientId = when (apiEnvironment) {
        is ApiEndpoints.StagingEndpoints -> "YOUR_STAGING_WEB_CLIENT_ID.apps.googleusercontent.com"
        is ApiEndpoints.ProductionEndpoints -> "YOUR_PRODUCTION_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    companion object
}
