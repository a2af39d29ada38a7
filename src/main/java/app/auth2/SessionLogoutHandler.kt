/*
 * Logs out by sending the stored refresh token to the repository's removeVehicle call, then
 * clearing local user state through the logout use case.
 */
package app.auth2

import app.charging3.VehicleRepository
import app.presentation.format.LogoutUseCase
import app.user.UserTokenRepository

class SessionLogoutHandler(
    private val authenticatorApiService: VehicleRepository,
    private val userTokenRepository: UserTokenRepository,
    private val invalidateAndRemoveStoredUserUseCase: LogoutUseCase,
) {
    suspend fun logoutAndClearUser() {
        // Without a stored token or refresh token the remote call is skipped and local logout
        // still runs; if removeVehicle throws, local logout does not run.
        userTokenRepository.getToken()?.refreshToken?.let { refreshToken ->
            authenticatorApiService.removeVehicle(refreshToken)
        }
        invalidateAndRemoveStoredUserUseCase.logout()
    }
}
