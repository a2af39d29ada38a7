/*
 * Drives the cancel-subscription screen as a state holder whose single ViewState is replaced by
 * copies through updateState. Details are loaded by subscription id when onConfirm runs.
 * Cancelling takes two steps: showConfirmationAlert raises an alert tagged with a confirmation id,
 * and onActionClicked with that id runs the membership cancellation on the io dispatcher. A
 * successful cancellation reloads the details and shows a dismissable cancelled alert; any other
 * alert action only clears the alert.
 */
package subscription.cancel

import app.analytics2.StringFormatter
import app.discounts.Subscription
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.LongDateFormatter
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn
import subscriptions.CancelMembershipUseCase
import subscriptions.SubscriptionDetailsMapper

class SubscriptionCancelViewModel(
    private val subscriptionId: String,
    private val errorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: StringFormatter,
    private val getSubscriptionUseCase: SubscriptionDetailsMapper,
    private val cancelSubscriptionUseCase: CancelMembershipUseCase,
    private val formatDateAsLongStyleDateUseCase: LongDateFormatter,
    private val dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SubscriptionCancelViewModel.ViewState>(dispatcherProvider) {

    /**
     * A null alertViewState means no alert is shown, a null cancelCTA hides the cancel button, and
     * subscriptionData stays null until details are loaded.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val alertViewState: CommonAlertViewState?,
        val cancelCTA: CommonCallToActionViewState?,
        val subscriptionData: SubscriptionData?
    ) : BaseStateViewModel.ViewState

    /**
     * Starts in Loading with an empty toolbar title and the destructive cancel button already
     * present, before any details are known.
     */
    override fun createInitialState(): ViewState = ViewState(
        screenState = CommonViewState.Loading,
        toolbarViewState = CommonToolbarViewState(
            title = ""
        ),
        alertViewState = null,
        cancelCTA = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.CancelSubscriptionButtonText),
            isDestructive = true
        ),
        subscriptionData = null
    )

    override fun onConfirm() {
        super.onConfirm()
        // Runs the base confirm handling first, then fetches the details for subscriptionId.
        loadSubscription()
    }

    private fun showError(exception: Exception?) {
        // Falls back to the generic error when there is no exception or no specific error state for it
        val screenState = exception?.let { errorViewStateCreator.createErrorState(it) }
            ?: errorViewStateCreator.createGenericErrorState()
        updateState { withScreenState(screenState, it) }
    }

    private fun withScreenState(screenState: CommonViewState, viewState: ViewState) = viewState.copy(screenState = screenState)

    private fun onSubscriptionFetched(subscription: Subscription?) {
        // The cancelled alert is shown only when details were loaded earlier; otherwise the
        // generic error replaces the screen, because showError(null) has no exception to map.
        if (currentState.subscriptionData != null) {
            loadSubscription()
            updateState { buildCancelledState(subscription, it) }
        } else {
            showError(null)
        }
    }

    private fun buildCancelledState(
        subscription: Subscription?,
        viewState: ViewState
    ) = viewState.copy(
        screenState = CommonViewState.Loading,
        alertViewState = CommonAlertViewState(
            title = electroResources.format(TranslationKey.SubscriptionsCancelledAlertTitle),
            text = subscription?.membership?.activeTo
                ?.let { electroResources.format(TranslationKey.SubscriptionsCancelledAlertText, formatDateAsLongStyleDateUseCase.format(it)) }
                ?: "",
            buttonText = electroResources.format(TranslationKey.Dismiss),
            isDestructive = false,
            id = ALERT_CANCELLED
        )
    )

    private fun buildConfirmationAlert(viewState: ViewState) = viewState.copy(
        alertViewState = CommonAlertViewState(
            title = electroResources.format(TranslationKey.SubscriptionsCancelAlertTitle),
            text = currentState.subscriptionData?.name ?: "",
            buttonText = electroResources.format(TranslationKey.CancelSubscriptionButtonText),
            cancelButtonText = electroResources.format(TranslationKey.Dismiss),
            isDestructive = true,
            id = ALERT_CONFIRM_CANCELLATION
        )
    )

    private fun cancelSubscription() {
        // The alert is cleared before the null checks, so a missing subscriptionData or
        // membershipId dismisses the alert and does nothing else.
        clearAlert()
        currentState.subscriptionData?.membershipId?.let {
            // The flow is started in the view model's scope by stateIn: loading shows Loading, any
            // failure shows the generic error whatever its cause, and success passes the returned
            // subscription to onSubscriptionFetched.
            cancelSubscriptionUseCase.cancelMembership(it.toInt())
                .flowOn(dispatcherProvider.io)
                .onLoading {
                    updateState { it.copy(screenState = CommonViewState.Loading) }
                }
                .onFailure {
                    updateState { it.copy(screenState = errorViewStateCreator.createGenericErrorState()) }
                }
                .onSuccess { onSubscriptionFetched(it) }
                .stateIn(scope)
        }
    }

    private fun loadSubscription() {
        getSubscriptionUseCase.getSubscriptionDetails(subscriptionId)?.let { subscriptionData ->
            updateState { withSubscriptionData(subscriptionData, it) }
        } ?: run {
            // A null result from the mapper shows the generic error instead of updating the state.
            showError(null)
        }
    }

    fun onActionClicked(id: String?) {
        // Only the confirmation id starts cancellation; any other id, including ALERT_CANCELLED
        // and null, only removes the alert.
        when (id) {
            ALERT_CONFIRM_CANCELLATION -> cancelSubscription()
            else -> updateState { resetState(it) }
        }
    }

    fun showConfirmationAlert() {
        updateState { buildConfirmationAlert(it) }
    }

    fun clearAlert() {
        updateState { hideAlert(it) }
    }

    private fun hideAlert(it: ViewState) = it.copy(alertViewState = null)

    private fun resetState(it: ViewState) = it.copy(alertViewState = null)

    private companion object {

        // These ids tag each alert so onActionClicked can tell which alert's button was pressed.
        const val ALERT_CONFIRM_CANCELLATION = "CONFIRM_CANCELLATION"
        const val ALERT_CANCELLED = "CANCELLED"
    }

    /**
     * The screen stays in Loading here; the title is copied onto currentState's toolbar, and a
     * subscription that is already cancelled gets no cancel button.
     */
    private fun withSubscriptionData(subscriptionData: SubscriptionData, viewState: ViewState) = viewState.copy(
        screenState = CommonViewState.Loading,
        toolbarViewState = currentState.toolbarViewState.copy(title = subscriptionData.title),
        cancelCTA = if (subscriptionData.isCancelled) null else CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.CancelSubscriptionButtonText),
            isDestructive = true
        ),
        subscriptionData = subscriptionData
    )
}
