/*
 * Passes a vin string to AuthorizationFetcher.fetchAuthorization and returns its result,
 * suspending meanwhile.
 */
package app.avatar

import app.authorization.AuthorizationFetcher

class UserRemoteGateway(
    private val userRemoteDataSource: AuthorizationFetcher,
) {
    suspend fun fetchUser(vin: String) = userRemoteDataSource.fetchAuthorization(vin)
}
