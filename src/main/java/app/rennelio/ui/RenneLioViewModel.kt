package app.rennelio.ui

import android.content.Context
import app.account.ui.buildStatusCard
import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.charging.IntegerStore
import app.charging.state.ChargingState
import app.charging.state.ChargingUiState
import app.charging2.ChargingSessionController
import app.charging2.ChargingSessionController.SessionEvent
import app.charging2.LastUpdatedFormatter
import app.charging2.LocationNameResolver
import app.charging2.TimeoutManager
import app.charging2.TimeoutManager.TimeoutStage
import app.charging2.ValueFormatter
import app.charging4.ChargingStatusErrorMapper
import app.charging4.RenneLioInfoViewState
import app.charging4.RenneLioLocationInfoViewState
import app.charging6.ChargerSpeed
import app.charging6.PriceItem
import app.charging6.toPriceDisplays
import app.model.Account
import app.model.UserProfile
import app.money.MoneyFormatter
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonViewState
import app.payment.flow.SetupIntentResultHandler
import app.presentation.format.DurationFormatter
import app.resources2.ResourceIds
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.user.UserProfileRepository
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
import kotlinx.coroutines.withContext
import payment.PaymentMethodRepository
import paymentmethod.SetupResult
import result.onFailure
import result.onSuccess
import kotlin.time.Duration.Companion.seconds

/** The control screen's name for the in-app charging view model. */
typealias RenneLioControlViewModel = RenneLioViewModel

/**
 * In-app charging control: the account the charge is paid from (and a card through the payment sheet where the
 * driver has no payment method), then the session's status from the controller (subscription and polling) with its
 * figures, the timeout stages while it starts, and the start's rejections as alerts.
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
    private val userProfileRepository: UserProfileRepository,
    private val paymentItemRepository: PaymentMethodRepository,
    private val setupIntentResultHandler: SetupIntentResultHandler,
    private val moneyFormatter: MoneyFormatter,
    private val durationFormatter: DurationFormatter,
    private val valueFormatter: ValueFormatter,
    private val lastUpdatedFormatter: LastUpdatedFormatter,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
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
        val hasNoPaymentMethod: Boolean = false,
        val debtMessage: String? = null,
        val addCardFailure: String? = null,
        val photoLocationId: String? = null,
    ) : BaseStateViewModel.ViewState {
        /**
         * A driver who has no valid payment instruction and is no fleet driver adds a card through the payment sheet
         * before the charge starts (the car app offers such a driver no charge point at all).
         */
        val requiresPaymentSheet: Boolean get() = hasNoPaymentMethod

        /** Above the start: the warning that a card is needed, while the start asks for one. */
        val isWarningVisible: Boolean get() = requiresPaymentSheet && chargingStatus is ChargingState.StartCharge

        /** Why the last card could not be added. */
        val warningMessage: String? get() = addCardFailure

        /** The driver's unresolved debt, as the debt card words it, in the debt's colour. */
        val statusMessage: String? get() = debtMessage

        /** While a plug-in-second charge starts the driver plugs in now: the notice stands over the controls. */
        val isNoticeVisible: Boolean get() = (chargingStatus as? ChargingState.SessionStarting)?.isPlugInSecond == true

        val hasWarnings: Boolean get() = isWarningVisible || warningMessage != null || statusMessage != null || isNoticeVisible

        /** The offer's row opens its barcode where the session's location is in the offer list. */
        val rewardState: RewardState get() = if (selvoVioLocationId != null) RewardState.UNLOCKED else RewardState.HIDDEN

        /** During the charge and after it the driver, at the location, may add a photo of it. */
        val canAddPhoto: Boolean
            get() = photoLocationId != null &&
                (chargingStatus is ChargingState.SessionOnGoing || chargingStatus is ChargingState.SessionCompleted)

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
            userProfileRepository.getProfileFlow().onEach(::showProfile).launchIn(scope),
            scope.launch { loadAccounts() },
        )
    }

    /**
     * The screen is left (for troubleshooting, among others): the controller is released, while the timeout stages
     * run on, so that coming back shows the stage reached.
     */
    override fun onDismiss() {
        if (jobs.isNotEmpty()) chargingControlHandler.release()
        jobs = emptyList()
        super.onDismiss()
    }

    /** With more than one account the driver confirms which one pays before the charge starts. */
    private suspend fun loadAccounts() {
        userProfileRepository.fetchProfile(false)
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

    private fun showProfile(profile: UserProfile?) {
        val flags = profile?.userStateFlags
        updateState {
            it.copy(
                hasNoPaymentMethod = flags != null && !flags.hasValidPaymentInstruction && !flags.isFleetDriver,
                debtMessage = profile?.buildStatusCard(electroResources)?.message,
            )
        }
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
        timeoutManager.cancel()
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

    /**
     * Adds a card as the payment methods screen does: asks the server for a set-up intent and hands it to
     * [presentPaymentSheet] on the main thread; the sheet's result goes through [SetupIntentResultHandler], whose
     * update of the cached profile lets the start go on, or whose failure is shown above the start.
     */
    fun observeIntentResults(presentPaymentSheet: (SetupIntent, (SetupResult) -> Unit) -> Unit) {
        paymentItemRepository.fetchCards()
            .onFailure(::showAddCardFailure)
            .onSuccess { intent ->
                withContext(dispatcherProvider.main) {
                    presentPaymentSheet(SetupIntent(intent.key)) { result -> onSetupResult(result, intent.id) }
                }
            }
            .launchIn(scope)
    }

    private fun onSetupResult(result: SetupResult, setupIntentId: String) {
        setupIntentResultHandler.handleSetupIntentResult(result, setupIntentId)
            .onFailure(::showAddCardFailure)
            .onSuccess { updateState { it.copy(addCardFailure = null) } }
            .launchIn(scope)
    }

    private fun showAddCardFailure(exception: Exception) = updateState { it.copy(addCardFailure = exception.message.orEmpty()) }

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

    /**
     * While the session starts the timeout stages run (a stage reached stays shown when the poller reports the
     * starting session again); any other status stops them. A charging or completed session shows its figures.
     */
    private fun showStatus(status: ChargingSessionStatus?) {
        val session = activeChargingSessionsRepository.getMostRelevantChargingSession()
        if (status == ChargingSessionStatus.SESSION_STARTING) timeoutManager.start() else timeoutManager.cancel()
        val ref = session?.chargePoint?.physicalReference
        val chargingState: ChargingUiState? = when (status) {
            null -> startState(session)
            ChargingSessionStatus.SESSION_STARTING -> timeoutManager.getCurrentStage()?.let { timeoutState(it, ref) }
                ?: ChargingState.SessionStarting(isPlugInSecond(session), electroResources, ref)
            ChargingSessionStatus.SESSION_ONGOING -> ChargingState.SessionOnGoing(
                electroResources, ref, session?.consumptionInkWh, session?.let(::sessionInfo), session?.let(::pricing).orEmpty(),
                session?.type ?: charging.AuthMethod.IN_APP_CHARGING,
            )
            ChargingSessionStatus.SESSION_STOPPING -> ChargingState.SessionStopping(electroResources, ref)
            ChargingSessionStatus.SESSION_COMPLETED -> ChargingState.SessionCompleted(
                electroResources, ref, session?.type ?: charging.AuthMethod.IN_APP_CHARGING, session?.let(::sessionInfo),
            )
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
                photoLocationId = session?.location?.chargingLocationPk,
            )
        }
    }

    /**
     * The session's figures: the connector's speed, how long it has charged, the energy, the approximate spend and
     * the state of charge, as the session last reported them.
     */
    private fun sessionInfo(session: ChargingSession) = RenneLioInfoViewState.SessionInfo(
        chargerSpeed = session.socket.speedCategory,
        speed = item(
            electroResources.format(TranslationKey.SocketSpeed, session.socket.speedInKw.toString()),
            format(speedTitle(session.socket.speedCategory)),
            isUpdated = true,
        ),
        duration = item(durationFormatter.format(session.duration.seconds), context.getString(ResourceIds.durationLabel), isUpdated = true),
        consumption = item(
            valueFormatter.formatValue(session.consumptionInkWh),
            context.getString(ResourceIds.energyLabel),
            isUpdated = session.consumptionInkWh != null,
        ),
        approxSpend = item(
            session.estimatedSpend?.let(moneyFormatter::format) ?: "-",
            context.getString(ResourceIds.costTitle),
            isUpdated = session.estimatedSpend != null,
        ),
        // no label of its own: the battery icon stands for it
        stateOfCharge = item(session.soc?.let { "${it.toPlainString()}%" } ?: "-", "", isUpdated = session.soc != null),
        rawStateOfCharge = session.soc?.toDouble(),
        lastUpdated = lastUpdatedFormatter.format(session.lastUpdated),
    )

    private fun item(value: String, label: String, isUpdated: Boolean) =
        RenneLioInfoViewState.SessionInfo.Item(value = value, label = label, isUpdated = isUpdated)

    private fun speedTitle(speed: ChargerSpeed) = when (speed) {
        ChargerSpeed.SLOW -> TranslationKey.FilterSlowTitle
        ChargerSpeed.FAST -> TranslationKey.FilterFastTitle
        ChargerSpeed.RAPID -> TranslationKey.FilterRapidTitle
        ChargerSpeed.ULTRA_RAPID -> TranslationKey.FilterUltraTitle
    }

    /** The connector's prices while charging: each rate with its unit and the connection fee. */
    private fun pricing(session: ChargingSession) =
        session.socket.prices.filterIsInstance<PriceItem>().toPriceDisplays(moneyFormatter, electroResources)

    /** The first and second stages tell the driver to wait; the third counts as a potential timeout. */
    private fun handleTimeout(stage: TimeoutStage?) {
        val ref = activeChargingSessionsRepository.getMostRelevantChargingSession()?.chargePoint?.physicalReference
        val state = timeoutState(stage ?: return, ref)
        updateState { it.copy(chargingStatus = state) }
    }

    private fun timeoutState(stage: TimeoutStage, ref: String?): ChargingUiState = when (stage) {
        TimeoutStage.StageOneTimeout -> ChargingState.StageOneTimeout(electroResources, ref)
        TimeoutStage.StageTwoTimeout -> ChargingState.StageTwoTimeout(electroResources, ref)
        TimeoutStage.StageThreeTimeout -> ChargingState.PotentialTimeout(electroResources, ref)
    }

    private fun startState(session: ChargingSession?) =
        ChargingState.StartCharge(isPlugInSecond(session), electroResources, session?.chargePoint?.physicalReference)

    private fun isPlugInSecond(session: ChargingSession?) = session?.operator?.iacConfigOptions?.isPlugInSecond == true

    private fun format(key: TranslationKey) = electroResources.format(key)

    private companion object {
        const val CALL_OPERATOR = "CALL_OPERATOR"
    }
}
