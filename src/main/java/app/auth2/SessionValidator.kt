/*
 * Asks the repository whether the customer is eligible and, when so, logs the stored user out
 * before returning true; otherwise it does nothing further and returns false.
 */
package app.auth2

import app.charging3.VehicleRepository
import app.presentation.format.LogoutUseCase

class SessionValidator(
    private val authenticatorApiService: VehicleRepository,
    private val invalidateAndRemoveStoredUserUseCase: LogoutUseCase,
) {

    suspend fun validateSession(): Boolean {
        val isCustomerEligible = authenticatorApiService.isCustomerEligible()
        if (isCustomerEligible) {
            invalidateAndRemoveStoredUserUseCase.logout()
            return true
        }

        return false
    }
}
