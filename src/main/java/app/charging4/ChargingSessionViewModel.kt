/*
 * Runs the charging-session help screen. Its ViewState holds the name and phone number of the
 * operator of the repository's most relevant session, plus any open alert. The UI calls
 * showForceUnlockAlert, then passes the tapped button's id to handleAlertAction. A FORCE_UNLOCK id
 * starts runForceStop, which collects the session flow and then shows loading, closes the alert,
 * or swaps in an operator error alert. Alert ids link the alert builders to handleAlertAction, so
 * a new id needs a branch there.
 */
package app.charging4

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.charging2.ActiveSessionFlow
import app.graphql3.StopAcceptedException
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import charging.ChargingSessionOperator
import kotlinx.coroutines.flow.flowOn
import result.collectIn
import result.onFailure
import result.onLoading
import result.onSuccess

class ChargingSessionViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val forceStopChargingSessionUseCase: ActiveSessionFlow,
    private val appConfigFetcher: AppContext
) : BaseStateViewModel<ChargingSessionViewModel.ViewState>(dispatcherProvider) {

    /**
     * This is read again from the repository on every access rather than cached. It is null when
     * there is no most relevant session or that session has no operator.
     */
    private val currentSessionInfo: ChargingSessionOperator?
        get() =
            activeChargingSessionsRepository.mostRelevantChargingSession?.operator

    private fun showOperatorError() = updateState {
        operatorErrorState(it)
    }


    /**
     * Only the alert is replaced and the rest of the state is kept. The FORCE_UNLOCK id is what
     * handleAlertAction matches to start runForceStop.
     */
    fun showForceUnlockAlert() {
        updateState {
            it.copy(
                commonAlertViewState = CommonAlertViewState(
                    title = electroResources.format(TranslationKey.RenneLioHelpForceStopAlertTitle),
                    text = electroResources.format(TranslationKey.RenneLioHelpForceStopAlertBody),
                    buttonText = electroResources.format(TranslationKey.RenneLioHelpForceStopButtonTitle),
                    cancelButtonText = electroResources.format(TranslationKey.CommonCancel),
                    isDestructive = true,
                    id = "FORCE_UNLOCK"
                )
            )
        }
    }

    /**
     * After the base handling, the whole state is reset to initialState, so any open alert and
     * other state changes are dropped.
     */
    override fun onConfirm() {
        super.onConfirm()
        updateState {
            initialState
        }
    }

    fun dismissAlert() = updateState {
        it.copy(commonAlertViewState = null)
    }

    /**
     * Force-stops the charging session; the current alert shows a loading state while the request runs
     */
    fun runForceStop(onSuccess: () -> Unit) {
        // The upstream runs on the io dispatcher and is collected in scope. While loading, the
        // open alert is copied with showLoading set; if no alert is open it stays null. A
        // StopAcceptedException counts as success: the alert closes and onSuccess runs. Any other
        // failure closes the alert and then shows the operator error alert.
        forceStopChargingSessionUseCase.observeActiveSession()
            .flowOn(dispatcherProvider.io)
            .onLoading {
                updateState {
                    val alert = currentState.commonAlertViewState
                    it.copy(commonAlertViewState = alert?.copy(showLoading = true))
                }
            }.onSuccess {
                dismissAlert()
                onSuccess()
            }.onFailure {
                dismissAlert()
                if (it is StopAcceptedException) {
                    onSuccess()
                } else {
                    showOperatorError()
                }
            }.collectIn(scope)
    }

    fun handleAlertAction(buttonId: String?, onDismiss: () -> Unit, onMakeCall: () -> Unit) {
        // The alert is closed before acting on the id, except for a force unlock, where it stays
        // up to show the loading state until the stop ends; a null or unmatched id only closes it.
        if (buttonId != "FORCE_UNLOCK") dismissAlert()
        when (buttonId) {
            "FORCE_UNLOCK" -> runForceStop(onDismiss)
            "CALL_OPERATOR_ERROR" -> onMakeCall()
        }
    }

    /**
     * The screen starts in Loading. With no session, operatorName is empty and operatorPhoneNumber
     * is null, which leaves Labels.callButtonTitle null. isRunningPreLaunchReport mirrors
     * appConfigFetcher.isDebug().
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.RenneLioHelpTitle),
            ),
            commonAlertViewState = null,
            electroResources = electroResources,
            operatorName = currentSessionInfo?.name ?: "",
            operatorPhoneNumber = currentSessionInfo?.phoneNumber,
            isRunningPreLaunchReport = appConfigFetcher.isDebug()
        )
    }

    /**
     * The button text and id both depend on the labels in currentState. With a known phone number,
     * the button shows the call title and the id is CALL_OPERATOR_ERROR, which handleAlertAction
     * routes to onMakeCall. Without one, the button shows Okay and the id is GENERIC_ERROR, which
     * only closes the alert.
     */
    private fun operatorErrorState(state: ViewState) = state.copy(
        commonAlertViewState = CommonAlertViewState(
            title = electroResources.format(TranslationKey.RenneLioHelpForceStopErrorTitle),
            text = electroResources.format(TranslationKey.RenneLioHelpCommandErrorBody),
            buttonText = currentState.labels.callButtonTitle
                ?: electroResources.format(TranslationKey.CommonButtonWordOkay),
            id = currentState.labels.callButtonTitle?.let { "CALL_OPERATOR_ERROR" }
                ?: "GENERIC_ERROR"
        )
    )


    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val commonAlertViewState: CommonAlertViewState?,
        val electroResources: StringFormatter,
        val operatorName: String,
        val operatorPhoneNumber: String?,
        val isRunningPreLaunchReport: Boolean
    ) : BaseStateViewModel.ViewState {
        // A new Labels is built on every read, so each access formats all of its strings again
        // from the current fields.
        val labels get() = Labels(electroResources, operatorName, operatorPhoneNumber)

        /** The help screen's texts, from the labels. */
        val helpContent: HelpContent
            get() = labels.let {
                // The mapping is by position: explanationTitle becomes title, and
                // explanationFooter becomes callOperatorNote. callOperatorText is null when no
                // phone number is known.
                HelpContent(it.explanationTitle, it.unlockConnectorTitle, it.forceStopTitle, it.otherIssuesButtonTitle, it.callButtonTitle, it.explanationFooter)
            }

        data class HelpContent(
            val title: String,
            val unlockText: String,
            val stopChargeText: String,
            val faqsText: String,
            val callOperatorText: String?,
            val callOperatorNote: String,
        )

        data class Labels(
            private val electroResources: StringFormatter,
            private val operatorName: String,
            private val operatorPhoneNumber: String?
        ) {
            val explanationTitle = electroResources.format(TranslationKey.RenneLioHelpExplanationTitle)
            val explanationFooter = electroResources.format(TranslationKey.RenneLioHelpExplanationFooter)
            val unlockConnectorTitle = electroResources.format(TranslationKey.RenneLioHelpUnlockConnectorTitle)
            val forceStopTitle = electroResources.format(TranslationKey.RenneLioHelpForceStopTitle)
            val otherIssuesButtonTitle =
                electroResources.format(TranslationKey.RenneLioHelpOtherIssuesButtonTitle)

            /**
             * This is non-null only when a phone number is known. The number itself is not part of
             * the text, which is formatted with operatorName, so it gets an empty name when no
             * session was found.
             */
            val callButtonTitle =
                operatorPhoneNumber?.let {
                    electroResources.format(TranslationKey.RenneLioHelpCallButtonTitle, operatorName)
                }
        }
    }
}
