/*
 * Handles the result of adding a card through a setup intent. On Idle, it updates the cached
 * profile for the given ID and tracks success or failure from that update. On Error, it tracks and
 * logs the failure and returns a one-element failing flow.
 */
package app.payment.flow

import app.analytics.AddPaymentCardFailedEvent
import app.analytics.AddPaymentCardSuccessEvent
import app.analytics.AnalyticsDispatcher
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.flowOf
import paymentmethod.SetupResult
import result.Results
import result.onFailure
import result.onSuccess

class SetupIntentResultHandler(
    private val storePaymentInstructionBySetupIntentIdUseCase: UserProfileCacheUpdater,
    private val analyticsService: AnalyticsDispatcher,
) {
    fun handleSetupIntentResult(
        result: SetupResult,
        setupIntentID: String,
    ) = when (result) {
        is SetupResult.Idle -> {
            // Analytics here reflect the profile-cache update, not the earlier setup step.
            storePaymentInstructionBySetupIntentIdUseCase.updateUserProfileCache(setupIntentID)
                .onFailure { exception ->
                    analyticsService.trackEvent(AddPaymentCardFailedEvent(errorMessage = exception.message.orEmpty()))
                }
                .onSuccess {
                    analyticsService.trackEvent(AddPaymentCardSuccessEvent)
                }
        }

        is SetupResult.Error -> {
            analyticsService.trackEvent(AddPaymentCardFailedEvent(result.message))
            // Logging happens in addition to tracking, so each Error result produces both an event
            // and a log entry.
            Logger.e { "Error storing payment instruction: ${result.message}" }
            flowOf(Results.failure(Exception("Payment failed: ${result.message}")))
        }
    }
}
