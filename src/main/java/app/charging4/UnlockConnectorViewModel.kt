/*
 * Drives a help screen for unlocking a charging cable. The initial state gets a toolbar title, an
 * unlock button and the operator's name and phone number from the repository's most relevant
 * session. unlockConnector then collects the observed result: loading marks the button busy,
 * success logs a message and runs the caller's callback, and failure shows an alert. That alert
 * either offers to call the operator or only closes. Its id records which case was chosen, so
 * handleMakeCallResult can decide whether to place the call once the alert is dismissed.
 * Confirming resets to the initial state.
 */
package app.charging4

import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.charging2.ObserveCurrentChargingSession
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.AppConfigFetcher
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess

class UnlockConnectorViewModel(
    private val announcer: Logger,
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter,
    private val unlockConnectorUseCase: ObserveCurrentChargingSession,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val appConfigFetcher: AppConfigFetcher,

    ) : BaseStateViewModel<UnlockConnectorViewModel.ViewState>(dispatcherProvider) {

    /**
     * operatorName is private and reaches the screen only through callOperatorLabel, while
     * operatorPhoneNumber decides whether that label exists at all.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val commonAlertViewState: CommonAlertViewState?,
        val unlockCableButtonState: CommonButtonViewState,
        val electroResources: StringFormatter,
        private val operatorName: String,
        val operatorPhoneNumber: String?,
        val isRunningPreLaunchReport: Boolean,
    ) : BaseStateViewModel.ViewState {

        /**
         * Because this is a getter, every read formats the strings again into a new Labels.
         */
        val labels get() = Labels(electroResources, operatorName, operatorPhoneNumber)

        data class Labels(
            private val electroResources: StringFormatter,
            private val operatorName: String,
            private val operatorPhoneNumber: String?,
        ) {
            val title = electroResources.format(TranslationKey.RenneLioHelpUnlockCableExplanation)
            // The label text uses only the name, yet it is null when there is no phone number, so
            // a missing number hides the call option. With a number but no operator name, the
            // label is formatted with "".
            val callOperatorLabel = operatorPhoneNumber?.let {
                electroResources.format(TranslationKey.RenneLioHelpCallButtonTitle, operatorName)
            }
        }
    }

    override fun createInitialState(): ViewState {
        val state = CommonViewState.Loading.instance
        val toolbarViewState = CommonToolbarViewState(
            electroResources.format(TranslationKey.RenneLioHelpTitle)
        )
        val alertViewState: CommonAlertViewState? = null
        val unlockCableButtonState = CommonButtonViewState(
            label = electroResources.format(TranslationKey.RenneLioHelpUnlockConnectorButtonTitle)
        )
        // findActiveSession is called twice, querying the repository each time. The name falls
        // back to "" when there is no session or operator; the phone number stays null.
        val operatorName = findActiveSession()?.name ?: ""
        val operatorPhoneNumber = findActiveSession()?.phoneNumber
        val isRunningPreLaunchReport = appConfigFetcher.isPreLaunchReportEnabled()

        return ViewState(
            state,
            toolbarViewState,
            alertViewState,
            unlockCableButtonState,
            electroResources,
            operatorName,
            operatorPhoneNumber,
            isRunningPreLaunchReport,
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        updateState { it.keepState() }
    }

    /**
     * Every call launches a new collection in scope. The caller's onSuccess runs only after the
     * success message has been logged.
     */
    fun unlockConnector(onSuccess: () -> Unit) {
        // flowOn moves the observe() upstream work onto the io dispatcher.
        var flow = unlockConnectorUseCase
            .observe()
            .flowOn(dispatcherProvider.io)
            .onLoading {
                updateState {
                    val updatedUnlockCableButtonState = it.unlockCableButtonState.copy(isLoading = true)
                    it.copy(unlockCableButtonState = updatedUnlockCableButtonState)
                }
            }
            .onSuccess {
                notifyUnlockSuccess(onSuccess)
            }

        // onFailure handles a failed result with an alert. catch only runs when the flow throws,
        // and clears the loading flag as the error alert does.
        flow.onFailure {
            showUnlockError()
        }.catch {
            updateState {
                val updatedUnlockCableButtonState = it.unlockCableButtonState.copy(isLoading = false)
                it.copy(unlockCableButtonState = updatedUnlockCableButtonState)
            }
        }.launchIn(scope)
    }

    fun clearAlert() {
        updateState { it.withoutAlert() }
    }

    private fun ViewState.withoutAlert() = copy(commonAlertViewState = null)

    private fun findActiveSession() = activeChargingSessionsRepository.getMostRelevantChargingSession()?.operator

    private fun showUnlockError() {
        updateState { it.withErrorAlert() }
    }

    private fun ViewState.withErrorAlert(): ViewState {
        // Both the button text and the id are derived from callOperatorLabel. With a label, the
        // button offers the call and the id is CALL_OPERATOR_ERROR. Without one, the button reads
        // the okay text and the id is GENERIC_ERROR.
        val hasPhoneNumber = getCurrentState().labels.callOperatorLabel != null

        val commonAlertViewState = CommonAlertViewState(
            title = this@UnlockConnectorViewModel.electroResources.format(TranslationKey.RenneLioHelpUnlockCableErrorTitle),
            text = this@UnlockConnectorViewModel.electroResources.format(TranslationKey.RenneLioHelpCommandErrorBody),
            buttonText = getCurrentState().labels.callOperatorLabel
                ?: this@UnlockConnectorViewModel.electroResources.format(TranslationKey.CommonButtonWordOkay),
            id = when (hasPhoneNumber) {
                true -> CALL_OPERATOR_ERROR
                false -> GENERIC_ERROR
            }
        )
        // Clearing the loading flag here makes the button usable again while the alert is shown.
        return copy(commonAlertViewState = commonAlertViewState, unlockCableButtonState = unlockCableButtonState.copy(isLoading = false))
    }

    private fun notifyUnlockSuccess(onSuccess: () -> Unit) {
        val message = electroResources.format(TranslationKey.RenneLioHelpUnlockConnectorSuccess)
        // The success message goes to the announcer and is not stored in state.
        announcer.log(message)
        onSuccess()
    }

    /**
     * The alert is cleared first whatever the result. Only CALL_OPERATOR_ERROR triggers
     * onMakeCall; null, GENERIC_ERROR or any other id only dismisses.
     */
    fun handleMakeCallResult(resultId: String?, onMakeCall: () -> Unit) {
        clearAlert()
        when (resultId) {
            CALL_OPERATOR_ERROR -> onMakeCall()
            else -> {
                // no-op
            }
        }
    }

    /**
     * Discards the current state, including any alert or loading flag.
     */
    private fun ViewState.keepState(): ViewState {
        // resets to the initial state
        return getInitialState()
    }

    companion object {
        /**
         * These ids are set on the alert in withErrorAlert and compared in handleMakeCallResult,
         * so each side must use the same constant.
         */
        private const val GENERIC_ERROR = "GENERIC_ERROR"
        private const val CALL_OPERATOR_ERROR = "CALL_OPERATOR_ERROR"
    }

}
