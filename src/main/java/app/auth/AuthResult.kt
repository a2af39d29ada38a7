/*
 * Lists the authentication outcomes: a success carrying the user's token, or one of three
 * failures.
 */
package app.auth

import app.model.UserToken

sealed interface AuthResult {
    data class Success(val userToken: UserToken) : AuthResult
    data object InvalidMarketingCode : AuthResult
    data object InvalidAffiliateCampaignCode : AuthResult
    data object AuthorizationError : AuthResult
}
