/*
 * Holds the state for a notification permission prompt. The two opt-out flags are read from
 * pushNotificationManager once, when the initial state is built. Confirming launches a coroutine
 * that reads the permission status and then rewrites only the button label and the requested flag.
 */
package app.notification

import app.analytics2.OptOutType
import app.analytics2.ChargerFetcher as PermissionRequester
import app.analytics2.SessionManager
import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import payment.setup.PermissionRequestHolder

class NotificationPermissionViewModel(
    private val permissionRequester: PermissionRequester,
    private val electroResources: StringFormatter,
    private val requestNotificationPermissionUseCase: PermissionRequestHolder,
    private val pushNotificationManager: SessionManager,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<NotificationPermissionViewModel.ViewState>(dispatcherProvider) {
    /**
     * buttonText stays null and hasRequestedNotificationsPermission stays false until the status
     * check started by onConfirm completes.
     */
    data class ViewState(
        val isPricePlungeNotificationsOptedOut: Boolean,
        val isDiscountsNotificationsOptedOut: Boolean,
        val buttonText: String?,
        val hasRequestedNotificationsPermission: Boolean
        ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState {
        return ViewState(pushNotificationManager.isOptedOut(OptOutType.PRICE_PLUNGE), pushNotificationManager.isOptedOut(OptOutType.DISCOUNTS), null, false)
    }

    /**
     * super.onConfirm runs first; the status read then runs in scope, so the state change lands
     * after this method has returned.
     */
    override fun onConfirm() {
        super.onConfirm()
        scope.launch {
            loadPermissionState()
        }
    }

    /**
     * Requests the notification permission and stores the outcome in the view state.
     */
    private suspend fun loadPermissionState() {
        val isGranted = permissionRequester.fetchStatus().isGranted
        // updateState hands over the current state as it, so the opt-out flags carry through
        // unchanged.
        updateState {
            applyPermissionState(
                isGranted,
                it
            )
        }
    }

    private fun applyPermissionState(
        isEnabled: Boolean,
        currentState: ViewState
    ): ViewState {
        // A granted status picks the alt CTA text and a denied one the plain CTA. For example,
        // false gives NotificationsExplainerCta with hasRequestedNotificationsPermission false, so
        // the flag always equals the granted result.
        return currentState.copy(
            buttonText = if (isEnabled) {
                electroResources.format(TranslationKey.NotificationsExplainerAltCta)
            } else {
                electroResources.format(TranslationKey.NotificationsExplainerCta)
            },
            hasRequestedNotificationsPermission = isEnabled
        )
    }
}
