/*
 * Logs in with an account link id and token via the repository's setChargeLimit call, handing its
 * result to the shared token-result use case.
 */
package app.auth2

import app.charging3.VehicleRepository

internal class TokenAuthenticator(
    private val authenticatorApiService: VehicleRepository,
    private val authenticateFromAuthTokenResultUseCase: AuthenticateFromAuthTokenResultUseCase,
) {
    suspend fun loginWithToken(accountLinkId: Int, token: String) =
        authenticateFromAuthTokenResultUseCase(
            authenticatorApiService.setChargeLimit(
                token,
                accountLinkId
            )
        )
}
