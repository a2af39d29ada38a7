package app.rennelio.ui

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.charging.IntegerStore
import app.charging.state.ChargingState
import app.charging.state.ChargingUiState
import app.charging2.ChargingSessionController
import app.charging2.ChargingSessionController.SessionEvent
import app.charging2.LocationNameResolver
import app.charging2.TimeoutManager
import app.charging2.TimeoutManager.TimeoutStage
import app.charging4.ChargingStatusErrorMapper
import app.charging4.RenneLioLocationInfoViewState
import app.model.Account
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.util.DispatcherProvider
import charging.ChargingSession
import charging.ChargingSessionStatus
import controls.ControlButton
import controls.ControlsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The control screen's name for the in-app charging view model. */
typealias RenneLioControlViewModel = RenneLioViewModel

/**
 * In-app charging control: the account the charge is paid from, then the session's status from the controller
 * (subscription and polling), the timeout stages while it starts, and the start's rejections as alerts.
 */
class RenneLioViewModel(
    private val chargingControlHandler: ChargingSessionController,
    private val timeoutManager: TimeoutManager,
    private val chargingStatusErrorMapper: ChargingStatusErrorMapper,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val userAccountsRepository: UserAccountsRepository,
    private val electroResources: StringFormatter,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val renneLioChargePointIdRepository: IntegerStore,
    private val appContext: AppContext,
    private val selvoVioImageUrl: LocationNameResolver,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<RenneLioViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val chargingStatus: ChargingUiState?,
        val commonAlert: CommonAlertViewState?,
        val accounts: List<Account>,
        val selectedAccountId: String?,
        val requiresAccountConfirmation: Boolean,
        val operatorPhoneNumber: String?,
        val isRunningPreLaunchReport: Boolean,
        val chargePointId: String? = null,
        val locationInfo: RenneLioLocationInfoViewState? = null,
        val selvoVioLocationId: String? = null,
        val rewardLabel: String = "",
    ) : BaseStateViewModel.ViewState {
        /** Cards are added in the payments area, so the start never asks for one here. */
        val requiresPaymentSheet: Boolean get() = false

        /** The view's warnings, status message and notice: nothing here raises one. */
        val hasWarnings: Boolean get() = false
        val isWarningVisible: Boolean get() = false
        val warningMessage: String? get() = null
        val statusMessage: String? get() = null
        val isNoticeVisible: Boolean get() = false

        /** The offer's row opens its barcode where the session's location is in the offer list; no photo is offered here. */
        val rewardState: RewardState get() = if (selvoVioLocationId != null) RewardState.UNLOCKED else RewardState.HIDDEN
        val canAddPhoto: Boolean get() = false

        enum class RewardState { HIDDEN, UNLOCKED }

        /**
         * The controls below the session: the start, finish, troubleshoot and retry buttons are the controls' own;
         * the other states are shown as they are (the stop and help buttons of the states that offer them).
         */
        val controlsState: Any?
            get() = when (val state = chargingStatus) {
                is ChargingState.StartCharge -> ControlsState.Start(ControlButton(state.actionButton))
                is ChargingState.SessionCompleted -> ControlsState.Finish(ControlButton(state.completionButton))
                is ChargingState.StageTwoTimeout -> ControlsState.Troubleshoot(ControlButton(state.actionButton))
                is ChargingState.SessionRejected -> ControlsState.Retry(ControlButton(state.retryButton), ControlButton(state.closeButton))
                else -> state
            }
    }

    val viewStates: Flow<ViewState> get() = stateFlow

    val viewState: ViewState get() = currentState

    private var jobs: List<Job> = emptyList()
    private var accountPickerDisabled = false

    override fun createInitialState() = ViewState(
        screenState = CommonViewState.Loading,
        chargingStatus = null,
        commonAlert = null,
        accounts = emptyList(),
        selectedAccountId = currentAccountIdRepository.getAccountId(),
        requiresAccountConfirmation = false,
        operatorPhoneNumber = null,
        isRunningPreLaunchReport = appContext.isDebug(),
    )

    override fun onConfirm() {
        super.onConfirm()
        if (jobs.isNotEmpty()) return
        showStatus(activeChargingSessionsRepository.getMostRelevantChargingSession()?.status)
        jobs = listOf(
            chargingControlHandler.acquire().onEach(::handleEvent).launchIn(scope),
            timeoutManager.stageFlow.onEach(::handleTimeout).launchIn(scope),
            scope.launch { loadAccounts() },
        )
    }

    override fun onDismiss() {
        if (jobs.isNotEmpty()) chargingControlHandler.release()
        jobs = emptyList()
        timeoutManager.cancel()
        super.onDismiss()
    }

    /** With more than one account the driver confirms which one pays before the charge starts. */
    private suspend fun loadAccounts() {
        val accounts = userAccountsRepository.fetchAccounts().orEmpty()
        updateState {
            it.copy(
                accounts = accounts,
                selectedAccountId = it.selectedAccountId ?: accounts.firstOrNull()?.id,
                requiresAccountConfirmation = accounts.size > 1 && !accountPickerDisabled,
            )
        }
    }

    fun switchToAccount(accountId: String) {
        currentAccountIdRepository.setAccountId(accountId)
        updateState { it.copy(selectedAccountId = accountId, requiresAccountConfirmation = false) }
    }

    fun setIACAccountPickerDisabled(disabled: Boolean) {
        accountPickerDisabled = disabled
    }

    fun startCharge() {
        updateState { it.copy(commonAlert = null) }
        chargingControlHandler.startSession()
    }

    /** Stops the ongoing charge. */
    fun resetSession() {
        chargingControlHandler.stopSession()
    }

    /** Closes the flow: a completed session leaves the store, so the next charge starts afresh. */
    fun attachCompletion(onCompletion: () -> Unit) {
        if (activeChargingSessionsRepository.getMostRelevantChargingSession()?.status == ChargingSessionStatus.SESSION_COMPLETED) {
            activeChargingSessionsRepository.removeMostRelevantSession()
        }
        onCompletion()
    }

    fun dismissAlert() = updateState { it.copy(commonAlert = null) }

    /** The alert's button: a call to the operator runs [onCall]; every other alert just closes. */
    fun onStopResult(alertId: String?, onCall: () -> Unit) {
        dismissAlert()
        if (alertId == CALL_OPERATOR) onCall()
    }

    fun showInfoButtonAlert(text: String) = updateState {
        it.copy(commonAlert = CommonAlertViewState(title = text, text = "", buttonText = format(TranslationKey.CommonButtonWordOkay)))
    }

    /** Payment cards are added in the payments area; control keeps no setup intent of its own. */
    fun observeIntentResults(presentPaymentSheet: (SetupIntent, (Boolean) -> Unit) -> Unit) = Unit

    class SetupIntent(val clientKey: String)

    private fun handleEvent(event: SessionEvent) {
        when (event) {
            is SessionEvent.StatusChanged -> showStatus(event.status)
            SessionEvent.OverSessionLimit -> showAlert(TranslationKey.RenneLioAlreadyChargingAlertTitle)
            is SessionEvent.Failed, SessionEvent.NoIACToken, SessionEvent.Offline, SessionEvent.TooFarAway -> showAlert(TranslationKey.ErrorTitle)
        }
    }

    private fun showAlert(title: TranslationKey) {
        timeoutManager.cancel()
        updateState {
            it.copy(chargingStatus = startState(null), commonAlert = CommonAlertViewState(format(title), "", format(TranslationKey.CommonButtonWordOkay)))
        }
    }

    /** While the session starts the timeout stages run; any other status stops them. */
    private fun showStatus(status: ChargingSessionStatus?) {
        val session = activeChargingSessionsRepository.getMostRelevantChargingSession()
        if (status == ChargingSessionStatus.SESSION_STARTING) timeoutManager.start() else timeoutManager.cancel()
        val ref = session?.chargePoint?.physicalReference
        val chargingState: ChargingUiState? = when (status) {
            null -> startState(session)
            ChargingSessionStatus.SESSION_STARTING -> ChargingState.SessionStarting(isPlugInSecond(session), electroResources, ref)
            ChargingSessionStatus.SESSION_ONGOING -> ChargingState.SessionOnGoing(
                electroResources, ref, session?.consumptionInkWh, null, emptyList(), session?.type ?: charging.AuthMethod.IN_APP_CHARGING,
            )
            ChargingSessionStatus.SESSION_STOPPING -> ChargingState.SessionStopping(electroResources, ref)
            ChargingSessionStatus.SESSION_COMPLETED -> ChargingState.SessionCompleted(electroResources, ref, session?.type ?: charging.AuthMethod.IN_APP_CHARGING)
            ChargingSessionStatus.POTENTIAL_TIMEOUT -> ChargingState.PotentialTimeout(electroResources, ref)
            ChargingSessionStatus.REJECTED -> ChargingState.SessionRejected(
                electroResources, ref, operatorName = session?.operator?.name, hasPhoneNumber = session?.operator?.phoneNumber != null,
            )
            ChargingSessionStatus.INVALID, ChargingSessionStatus.UNKNOWN -> null
        }
        updateState {
            it.copy(
                chargingStatus = chargingState ?: it.chargingStatus,
                // an invalid or unknown status shows the error screen instead of the controls
                screenState = status?.let(chargingStatusErrorMapper::viewStateFor) ?: CommonViewState.Loading,
                operatorPhoneNumber = session?.operator?.phoneNumber,
                chargePointId = (session?.chargePoint?.pk ?: renneLioChargePointIdRepository.value)?.toString(),
                locationInfo = session?.let { RenneLioLocationInfoViewState(it.operator.logoUrl, it.operator.name, it.location.address) },
                selvoVioLocationId = session?.location?.chargingLocationPk?.takeIf { pk -> selvoVioImageUrl.getLocationName(pk) != null },
                rewardLabel = format(TranslationKey.CollectableAvatarsSelvoVioTitle),
            )
        }
    }

    /** The first and second stages tell the driver to wait; the third counts as a potential timeout. */
    private fun handleTimeout(stage: TimeoutStage?) {
        val ref = activeChargingSessionsRepository.getMostRelevantChargingSession()?.chargePoint?.physicalReference
        val state = when (stage) {
            null -> return
            TimeoutStage.StageOneTimeout -> ChargingState.StageOneTimeout(electroResources, ref)
            TimeoutStage.StageTwoTimeout -> ChargingState.StageTwoTimeout(electroResources, ref)
            TimeoutStage.StageThreeTimeout -> ChargingState.PotentialTimeout(electroResources, ref)
        }
        updateState { it.copy(chargingStatus = state) }
    }

    private fun startState(session: ChargingSession?) =
        ChargingState.StartCharge(isPlugInSecond(session), electroResources, session?.chargePoint?.physicalReference)

    private fun isPlugInSecond(session: ChargingSession?) = session?.operator?.iacConfigOptions?.isPlugInSecond == true

    private fun format(key: TranslationKey) = electroResources.format(key)

    private companion object {
        const val CALL_OPERATOR = "CALL_OPERATOR"
    }
}
