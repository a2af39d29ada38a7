package app.payment.flow

import app.auth2.UserProfileUpdater
import payment.data.PaymentItemRepository
import result.onSuccess

class UserProfileCacheUpdater(
    private val repository: PaymentItemRepository,
    private val updateUserProfileCacheUseCase: UserProfileUpdater,
) {
    fun updateUserProfileCache(setupIntentId: String) =
        repository.observeSetupIntentItem(setupIntentId).onSuccess {
            // The flag is set only after the setup-intent lookup succeeds; when no profile is
            // cached the state stays null.
            updateUserProfileCacheUseCase.updateProfile { currentState ->
                currentState?.copy(
                    userStateFlags = currentState.userStateFlags.copy(
                        hasValidPaymentInstruction = true
                    )
                )
            }
        }
}
