/*
 * Drives the car charging-session screen, whose ViewState holds a fixed title, the current
 * SessionState and an optional alert. onStart shows the start prompt first, then collects
 * ChargingSessionController.statusFlow() in scope. Each StatusChanged event goes through
 * handleSessionState, which pairs every status with a SessionState and one alert builder. Limit
 * and failure events only swap the alert. Alert buttons carry ViewAction values for the UI to send
 * back. onAlertClosed and onSessionDismissed clear the alert, and onCleared releases the
 * controller.
 */
package car.chargers

import viewmodel.BaseViewModel
import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.charging2.ChargingSessionController
import app.charging2.ChargingSessionController.SessionEvent as Event
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider
import charging.ChargingSessionStatus
import charging.ChargingSessionType
import carstate.AlertViewState.AlertButton
import carstate.AlertViewState.AlertButton.AlertButtonStyle
import carstate.AlertViewState
import carstate.SessionState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import screenstate.ScreenState

class RenneLioViewModel(
    private val chargingControlHandler: ChargingSessionController,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<RenneLioViewModel.ViewState>(dispatcherProvider) {

    /**
     * Built once during construction and reused, unlike the other alerts, which are rebuilt on
     * every call, so its texts are formatted only once.
     */
    private val alertState = AlertViewState(
        electroResources.format(TranslationKey.RenneLioNotStartedChargeTitle),
        AlertButton(
            ViewAction.StartChargeButtonPressed,
            electroResources.format(TranslationKey.CarRenneLioStartChargeButtonText),
            AlertButtonStyle.CONFIRM,
        ),
        cancelAlertAction(),
    )

    private fun stopChargeAlert(): AlertViewState = AlertViewState(
        electroResources.format(TranslationKey.CommonCharging),
        AlertButton(
            ViewAction.StopChargeButtonPressed,
            electroResources.format(TranslationKey.CarRenneLioStopChargeButtonTitle),
            AlertButtonStyle.DESTRUCTIVE,
        ),
        cancelAlertAction(),
    )

    /**
     * Shared cancel-style button used by several alerts; it sends CloseButtonPressed back to the
     * UI.
     */
    private fun cancelAlertAction(): AlertButton = AlertButton(
        ViewAction.CloseButtonPressed,
        electroResources.format(TranslationKey.Close),
        AlertButtonStyle.CANCEL,
    )
    private fun ongoingSessionAlert() = AlertViewState(
        electroResources.format(TranslationKey.ErrorTitle),
        cancelAlertAction(),
        null,
    )

    /**
     * The button label is read from the repository each time this alert is built. An RFID session
     * gets the Okay text, any other type gets Finish, and with no session the elvis fallback also
     * gives Finish.
     */
    private fun startChargeAlert() = AlertViewState(
        electroResources.format(TranslationKey.RenneLioSuccessChargeTitle),
        AlertButton(
            ViewAction.FinishButtonPressed,
            activeChargingSessionsRepository.getMostRelevantChargingSession()?.let { activeSession ->
                when (activeSession.type) {
                    ChargingSessionType.RFID -> {
                        electroResources.format(TranslationKey.CommonButtonWordOkay)
                    }
                    else -> electroResources.format(TranslationKey.CommonButtonFinish)
                }
            } ?: electroResources.format(TranslationKey.CommonButtonFinish),
            AlertButtonStyle.CANCEL,
        ),
        null,
    )

    private fun timeoutAlert() = AlertViewState(
        electroResources.format(TranslationKey.RenneLioAlreadyChargingAlertTitle),
        cancelAlertAction(),
        null,
    )

    /**
     * Has neither a primary nor a cancel button, so the alert carries only its title.
     */
    private fun rejectedAlert() = AlertViewState(
        electroResources.format(TranslationKey.RenneLioStartingChargeTitle),
        null, null,
    )

    /**
     * Like rejectedAlert, this alert has a title and no buttons.
     */
    private fun invalidAlert() = AlertViewState(
        electroResources.format(TranslationKey.RenneLioStoppingChargeTitle),
        null, null,
    )

    private fun finishAlert() = AlertViewState(
        electroResources.format(TranslationKey.RenneLioStatusTimeoutTitle),
        AlertButton(
            ViewAction.StopChargeButtonPressed,
            electroResources.format(TranslationKey.CarRenneLioStopChargeButtonTitle),
            AlertButtonStyle.DESTRUCTIVE,
        ),
        null,
    )

    /**
     * Every branch overwrites both sessionState and alertViewState, so each new status replaces
     * the previous dialog. For example, REJECTED ends in SessionState.Invalid with the
     * ongoingSessionAlert dialog.
     */
    private fun handleSessionState(status: ChargingSessionStatus?) {
        when (status) {
            // No status yet: ask the user to start charging
            null -> updateState { it.copy(
                sessionState = SessionState.Starting,
                alertViewState = alertState,
            ) }
            ChargingSessionStatus.SESSION_STARTING -> updateState { it.copy(
                sessionState = SessionState.Starting,
                alertViewState = rejectedAlert(),
            ) }
            // Timeout state offers a single destructive StopChargeButtonPressed button and no
            // cancel button.
            ChargingSessionStatus.POTENTIAL_TIMEOUT -> updateState { it.copy(
                sessionState = SessionState.Timeout,
                alertViewState = finishAlert(),
            ) }
            ChargingSessionStatus.SESSION_ONGOING -> updateState { it.copy(
                sessionState = SessionState.Ongoing,
                alertViewState = stopChargeAlert(),
            ) }
            ChargingSessionStatus.SESSION_STOPPING -> updateState {
                it.copy(
                    sessionState = SessionState.Stopping,
                    alertViewState = invalidAlert(),
                )
            }
            // Completed state shows the alert whose FinishButtonPressed label depends on the
            // session type at this moment.
            ChargingSessionStatus.SESSION_COMPLETED -> updateState {
                it.copy(
                    sessionState = SessionState.Completed,
                    alertViewState = startChargeAlert(),
                )
            }
            // Three statuses share one branch and end in the same Invalid state and alert.
            ChargingSessionStatus.INVALID, ChargingSessionStatus.REJECTED, ChargingSessionStatus.UNKNOWN -> updateState {
                it.copy(
                    sessionState = SessionState.Invalid,
                    alertViewState = ongoingSessionAlert(),
                )
            }
        }
    }

    /**
     * Changes only the alert; sessionState keeps whatever handleSessionState last set.
     */
    private fun showOngoingAlert() {
        updateState { it.copy(
            alertViewState = ongoingSessionAlert(),
        ) }
    }

    private fun showTimeoutAlertState() {
        updateState { it.copy(
            alertViewState = timeoutAlert(),
        ) }
    }

    override fun onStart() {
        super.onStart()
        // Seeds the start prompt, so it is shown even before the flow emits anything.
        handleSessionState(null)
        // Collection runs in the base class scope, and events are handled one at a time in the
        // order they arrive.
        chargingControlHandler.statusFlow().onEach {
            when(it) {
                is Event.StatusChanged -> handleSessionState(it.status)
                // Only the alert changes here; the session state from the last status stays.
                Event.OverSessionLimit -> showTimeoutAlertState()
                is Event.Failed,
                Event.NoIACToken,
                Event.Offline,
                Event.TooFarAway-> showOngoingAlert()
            }
        }.launchIn(scope)
    }

    /**
     * Clears the alert but leaves sessionState as it is, and unlike onSessionDismissed it never
     * touches the repository.
     */
    fun onAlertClosed() {
        updateState {
            it.copy(alertViewState = null)
        }
    }

    /**
     * The finished charge: a completed session leaves the store, as on the phone, so that the menu's charging action
     * leads to a new charge; then the alert is cleared.
     */
    fun onSessionDismissed() {
        // Only a session in SESSION_COMPLETED is removed. An ongoing session, or no session at
        // all, is left alone and only the alert is cleared.
        if (activeChargingSessionsRepository.getMostRelevantChargingSession()?.status == ChargingSessionStatus.SESSION_COMPLETED) {
            activeChargingSessionsRepository.removeMostRelevantSession()
        }
        updateState {
            it.copy(alertViewState = null)
        }
    }

    fun stopCharging() {
        chargingControlHandler.startSession()
    }

    fun finishCharging() {
        chargingControlHandler.stopSession()
    }

    /**
     * Base cleanup runs first, then the controller is released.
     */
    override fun onCleared() {
        super.onCleared()
        chargingControlHandler.release()
    }

    /**
     * Each AlertButton above carries one of these, and the UI reports it back when that button is
     * pressed.
     */
    sealed class ViewAction {
        data object CloseButtonPressed : ViewAction()
        data object StopChargeButtonPressed : ViewAction()
        data object StartChargeButtonPressed : ViewAction()
        data object FinishButtonPressed : ViewAction()
    }

    /**
     * alertViewState becomes null after onAlertClosed or onSessionDismissed. screenTitle is set
     * only in createInitialState, and none of the copy calls here change it.
     */
    data class ViewState(
        val screenState: ScreenState,
        val screenTitle: String,
        val sessionState: SessionState,
        val alertViewState: AlertViewState?,
    ) : BaseStateViewModel.ViewState

    /**
     * Starts Loaded with the session title, SessionState.Starting and an alert whose title is a
     * single space and which has no buttons. onStart then replaces that alert with the start
     * prompt.
     */
    override fun createInitialState() = ViewState(
        ScreenState.Loaded,
        electroResources.format(TranslationKey.CarRenneLioSessionTitle),
        SessionState.Starting, AlertViewState(" ", null, null),
    )
}
