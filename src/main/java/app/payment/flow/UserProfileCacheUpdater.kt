/*
 * Fetches a setup intent and, only if that fetch succeeds, sets one flag in the cached user
 * profile.
 */
package app.payment.flow

import app.auth2.UserProfileUpdater
import payment.PaymentMethodRepository
import result.onSuccess

class UserProfileCacheUpdater(
    private val repository: PaymentMethodRepository,
    private val updateUserProfileCacheUseCase: UserProfileUpdater,
) {
    fun updateUserProfileCache(setupIntentId: String) =
        repository.fetchSetupIntent(setupIntentId).onSuccess {
            updateUserProfileCacheUseCase.updateProfile { currentState ->
                currentState?.copy(
                    userStateFlags = currentState.userStateFlags.run {
                        // The positional copy keeps the listed flags and forces the fifth argument
                        // to true. Changing the flag class's constructor order would change which
                        // flag gets set.
                        copy(canSetPassword, hasEVs, hasMinevo, hasSetPassword, true, isFleetDriver)
                    }
                )
            }
        }
}
