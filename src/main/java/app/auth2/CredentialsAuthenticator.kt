/*
 * Logs in with an email and password by passing them to the repository's linkVehicle call and
 * handing that result to the shared token-result use case.
 */
package app.auth2

import app.charging3.VehicleRepository

class CredentialsAuthenticator(
    private val authenticatorApiService: VehicleRepository,
    private val authenticateFromAuthTokenResultUseCase: AuthenticateFromAuthTokenResultUseCase,
) {
    /**
     * Returns whatever the use case returns; nothing is caught here, so failures propagate to the
     * caller.
     */
    suspend fun loginWithCredentials(email: String, password: String) =
        authenticateFromAuthTokenResultUseCase(
            authenticatorApiService.linkVehicle(
                email,
                password
            )
        )
}
