/*
 * Drives the map overlay screen's state. Once confirmed, it subscribes to auth state, the active
 * charging session, the selected pricing event, the nearby-list flag and app-link destinations,
 * and folds each into one immutable ViewState through updateState. While the user is signed in, a
 * separately owned scope runs session refreshing and pricing-event polling. Signing out or
 * dismissing cancels that scope and the per-second timer. Session states and pricing events share
 * the status bar, and a session state keeps it until a pricing update finds none. Link requests
 * are one-shot flags that the UI clears through the consumed and dismissed callbacks.
 */
package app.mapoverlay

import app.analytics.AnalyticsDispatcher
import app.analytics.MapInfoClickedEvent
import app.analytics.RoutePlanningClickedEvent
import app.auth2.AuthStateProvider
import app.auth2.UserSessionChecker
import app.charging.ChargingSessionRepository
import app.charging2.ChargingSessionRefresher
import app.charging2.PeriodicRunner
import app.charging6.VectorTileChargePoint
import app.evterel.repository.LocalSettingsRepository
import app.common.extensions.isInactive
import app.mapoverlay.MapOverlayViewModel.ViewState
import app.mapoverlay.MapOverlayViewModel.ViewState.StatusBarViewState
import app.models.BaseStateViewModel
import app.models.CommonFabButtonViewState
import app.plunge.presentation.PollingPlungePricingEventsUseCase
import app.pricing.PlungePricingEventsSectionViewState
import app.plunge.pricing.PlungePricingRepository
import app.presentation.format.DurationFormatter
import app.pricing.hasActiveOperator
import app.pricing.hasNonEmptyGroup
import app.strings.TranslationKey
import app.util.DispatcherProvider
import app.analytics2.ElectroResources
import charging.ChargingSession
import charging.ChargingSessionStatus
import co.touchlab.kermit.Logger
import navigation.routes.NavigationDestination
import navigation.routes.AppLinkDestinationRepository
import result.onSuccess
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * Every observer writes through updateState, so each state change is a copy of the previous
 * ViewState.
 */
internal class MapOverlayViewModel(
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val pollPlungePricingEventsViewStatesUseCase: PollingPlungePricingEventsUseCase,
    private val analyticsService: AnalyticsDispatcher,
    private val chargingLocationsListDisplayRepository: LocalSettingsRepository,
    private val appLinkDestinationRepository: AppLinkDestinationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val juicyTimer: PeriodicRunner,
    private val electroResources: ElectroResources,
    private val pollActiveChargingSessionsUseCase: ChargingSessionRefresher,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val formatDurationAsHoursMinutesAndSecondsUseCase: DurationFormatter,
    private val almeTiaRepository: PlungePricingRepository,
) : BaseStateViewModel<ViewState>(dispatcherProvider) {
    /**
     * This scope is separate from scope so that signing out can stop the pollers without
     * stopping the other observers. It has to be cancelled by hand.
     */
    private var pollPlungePricingEventsJob = CoroutineScope(dispatcherProvider.main)

    /**
     * The token is read synchronously so isUserAuthed is already correct before observeAuthState
     * first emits. All other fields start empty or false.
     */
    override fun createInitialState() = ViewState(
        almeTiaFabViewState = CommonFabButtonViewState(),
        isUserAuthed = getUserIsAuthenticatedUseCase.hasUserToken(),
        shouldOpenNearbyList = false,
        shouldOpenAlmeTia = false,
        evteRelDeeplink = null,
        statusBarViewState = null,
        isDiscountRegionVisible = false,
    )

    override fun onConfirm() {
        super.onConfirm()
        // All five collectors are launched into scope and run until it ends. Only the pricing
        // pollers live in the separate scope.
        observeUserAuthed()
        observeActiveSession()
        observeDiscountRegion()
        observeAppLinks()
        observeDiscountCount()
    }

    private fun observeDiscountCount() {
        // isDiscountRegionVisible is true exactly while a selected event is present. A null
        // emission hides the region.
        almeTiaRepository.observeSelectedEvent()
            .onEach { event ->
                updateState { it.copy(isDiscountRegionVisible = event != null) }
            }.launchIn(scope)
    }

    private fun observeActiveSession() {
        // A null session clears the bar and stops the timer. Any other session rebuilds the bar
        // from its status.
        activeChargingSessionsRepository
            .observeSessions()
            .onEach { session ->
                if (session != null) {
                    handleSessionUpdate(session)
                } else {
                    resetStatusBar()
                }
            }
            .launchIn(scope)
    }

    private fun handleSessionUpdate(session: ChargingSession) {
        // This resets the subtitle to empty, so a previous elapsed time disappears as soon as the
        // status changes.
        updateState { state -> state.withSessionStatus(session) }

        // Only an ongoing session ticks. For example, a switch to SESSION_STOPPING shows the
        // stopping title with an empty subtitle and cancels the timer.
        if (session.status == ChargingSessionStatus.SESSION_ONGOING) {
            startSessionPolling(session)
        } else {
            juicyTimer.cancel()
        }
    }

    // Refreshes the elapsed charging time in the status bar every second.
    private fun startSessionPolling(session: ChargingSession) {
        // Cancelling first keeps repeated ONGOING emissions from stacking timers. The lambda
        // captures this emission's session, so startTime comes from the latest update.
        juicyTimer.cancel()
        juicyTimer.start(1.seconds.inWholeMilliseconds) {
            withContext(dispatcherProvider.main) {
                // withStatusBarLocation only edits an existing bar. If the bar was cleared in the
                // meantime, it stays null.
                updateState { state -> state.withStatusBarLocation(session) }
            }
        }
    }

    private fun observeAppLinks() {
        // distinctUntilChanged skips re-emissions of the same destination, and filterNotNull drops
        // the empty value.
        appLinkDestinationRepository.observeDestination()
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { destination ->
                Logger.d { "ElecAppLink - MapOverlayViewModel found navigation destination $destination" }

                if (destination is NavigationDestination.AlmeTia) {
                    updateState {
                        it.copy(shouldOpenAlmeTia = true)
                    }
                    // Resetting after handling marks the link as used. Destinations this screen
                    // ignores are only logged and are not reset.
                    appLinkDestinationRepository.reset()
                } else if (destination is NavigationDestination.EvteRel) {
                    updateState {
                        it.copy(evteRelDeeplink = destination.chargePoint)
                    }
                    appLinkDestinationRepository.reset()
                } else {
                    Logger.d { "ElecAppLink - MapOverlayViewModel ignored navigation destination $destination" }
                }
            }.launchIn(scope)
    }

    private fun observeDiscountRegion() {
        // The repository's boolean is copied straight into shouldOpenNearbyList.
        chargingLocationsListDisplayRepository.observeFlow()
            .onEach { isDisplayed ->
                updateState { it.copy(shouldOpenNearbyList = isDisplayed) }
            }
            .launchIn(scope)
    }

    private fun observeUserAuthed() {
        listenIsUserAuthedUseCase.observeAuthState()
            .onEach {
                updateState { viewState -> viewState.copy(isUserAuthed = it) }
                // A true value starts the pollers. A false value cancels their scope first and
                // then clears the status bar and timer.
                if (it) {
                    startPricingPolling()
                } else {
                    cancelScope()
                    resetStatusBar()
                }
            }.launchIn(scope)
    }

    private fun ViewState.withSessionStatus(session: ChargingSession) = copy(
        statusBarViewState = ViewState.StatusBarViewState(
            title = getStatusTitle(session.status),
            subtitle = "",
            type = session.status.toStatusBarType(),
        ),
    )

    /**
     * The subtitle is the elapsed time since startTime. For example, a start 3725 seconds ago
     * passes a 1h 2m 5s duration to the formatter.
     */
    private fun ViewState.withStatusBarLocation(
        session: ChargingSession,
    ): ViewState = copy(
        statusBarViewState = statusBarViewState?.copy(
            subtitle = formatDurationAsHoursMinutesAndSecondsUseCase.format(Clock.System.now() - session.startTime),
        ),
    )

    /**
     * POTENTIAL_TIMEOUT shares the error type with the last three statuses, but getStatusTitle
     * still gives it its own timeout title.
     */
    private fun ChargingSessionStatus.toStatusBarType(): StatusBarViewState.StatusBarType = when (this) {
        ChargingSessionStatus.SESSION_STARTING -> StatusBarViewState.StatusBarType.CHARGE_STARTING
        ChargingSessionStatus.SESSION_ONGOING -> StatusBarViewState.StatusBarType.CHARGE_ONGOING
        ChargingSessionStatus.SESSION_STOPPING -> StatusBarViewState.StatusBarType.CHARGE_STOPPING
        ChargingSessionStatus.SESSION_COMPLETED -> StatusBarViewState.StatusBarType.CHARGE_COMPLETE
        ChargingSessionStatus.POTENTIAL_TIMEOUT,
        ChargingSessionStatus.REJECTED,
        ChargingSessionStatus.INVALID,
        ChargingSessionStatus.UNKNOWN,
        -> StatusBarViewState.StatusBarType.CHARGE_ERROR
    }

    /**
     * The chosen key is turned into display text by electroResources.format.
     */
    private fun getStatusTitle(status: ChargingSessionStatus) = when (status) {
        ChargingSessionStatus.SESSION_STARTING -> TranslationKey.RenneLioStatusStartingTitle
        ChargingSessionStatus.SESSION_ONGOING -> TranslationKey.RenneLioStatusChargingTitle
        ChargingSessionStatus.SESSION_STOPPING -> TranslationKey.RenneLioStatusStoppingTitle
        ChargingSessionStatus.SESSION_COMPLETED -> TranslationKey.RenneLioStatusCompleteTitle
        ChargingSessionStatus.POTENTIAL_TIMEOUT -> TranslationKey.RenneLioStatusTimeoutTitle
        ChargingSessionStatus.REJECTED,
        ChargingSessionStatus.INVALID,
        ChargingSessionStatus.UNKNOWN,
        -> TranslationKey.RenneLioStatusErrorTitle
    }.let { electroResources.format(it) }

    private fun startPricingPolling() {
        // A cancelled scope cannot launch new work, so after a sign-out the next sign-in replaces
        // it with a fresh scope on the main dispatcher.
        if (pollPlungePricingEventsJob.isInactive) {
            pollPlungePricingEventsJob = CoroutineScope(dispatcherProvider.main)
        }

        pollPlungePricingEventsJob.launch { pollActiveChargingSessionsUseCase.refreshPeriodically() }

        // Only successful results reach updateViewState. The collection lives in the pollers'
        // scope, so cancelScope stops it.
        pollPlungePricingEventsViewStatesUseCase.pollViewStates().onSuccess(::updateViewState).launchIn(pollPlungePricingEventsJob)
    }

    fun trackNearbyListOpened() = analyticsService.trackEvent(MapInfoClickedEvent)
    fun trackAlmeTiaOpened() = analyticsService.trackEvent(RoutePlanningClickedEvent)
    private fun cancelScope() = pollPlungePricingEventsJob.cancel()

    /**
     * This decides who owns the status bar whenever polled pricing events arrive.
     */
    private fun updateViewState(chargingAndPlungePricingEvents: List<PlungePricingEventsSectionViewState>) {
        // Bars of PLUNGE type are dropped here, so they are recomputed from each new list and
        // never kept stale.
        val currentStateStatusBar = currentState.statusBarViewState?.takeIf { it.type.isChargeState }
        // A charge-state bar always wins. Otherwise, if any group is non-empty, the bar shows the
        // live title when an operator is active and the upcoming title when none is. Otherwise the
        // result is null, which removes an old pricing bar.
        val plungeStatusBar = when {
            currentStateStatusBar != null -> currentStateStatusBar
            hasNonEmptyGroup(chargingAndPlungePricingEvents) ->
                StatusBarViewState(
                    title = electroResources.format(
                        if (hasActiveOperator(chargingAndPlungePricingEvents)) {
                            TranslationKey.PlungePriceStatusBarLiveTitle
                        } else {
                            TranslationKey.PlungePriceStatusBarUpcomingTitle
                        },
                    ),
                    subtitle = "",
                    type = StatusBarViewState.StatusBarType.PLUNGE,
                )
            else -> null
        }
        // The FAB and the status bar are updated in one copy, so the UI never sees them out of
        // step.
        updateState { it.withNearbyList(chargingAndPlungePricingEvents, plungeStatusBar) }
    }

    /**
     * The FAB is highlighted when any group is non-empty and animates only when an operator is
     * active.
     */
    private fun ViewState.withNearbyList(operators: List<PlungePricingEventsSectionViewState>, statusBarViewStateInternal: StatusBarViewState?) = copy(
        almeTiaFabViewState = CommonFabButtonViewState(
            isHighlighted = hasNonEmptyGroup(operators),
            shouldAnimate = hasActiveOperator(operators),
        ),
        statusBarViewState = statusBarViewStateInternal,
    )

    fun onEvteRelDeeplinkConsumed() {
        // This clears the charge-point link once the UI has acted on it, so it is not opened
        // again.
        updateState { it.clearEvteRelDeeplink() }
    }

    fun runOnComplete(onComplete: () -> Unit) {
        // The callback runs only while scope is still active.
        scope.launch {
            onComplete()
        }
    }

    fun onAlmeTiaDismissed() {
        // Resetting the flag lets a later AlmeTia link set it to true again.
        updateState { it.clearAlmeTiaRequest() }
    }

    /** The list's request is taken: a later one (a link, troubleshooting's nearest chargers) opens it again. */
    fun onNearbyListOpened() = chargingLocationsListDisplayRepository.setEnabled(false)

    /**
     * Only the repository is cleared here. observeDiscountCount then updates
     * isDiscountRegionVisible from whatever observeSelectedEvent emits next.
     */
    fun refreshAlmeTia() {
        almeTiaRepository.clearSelectedEvent()
    }

    private fun ViewState.clearEvteRelDeeplink(): ViewState = copy(evteRelDeeplink = null)

    private fun ViewState.clearAlmeTiaRequest(): ViewState = copy(shouldOpenAlmeTia = false)

    private fun resetStatusBar() {
        // This runs on sign-out and when no session exists, so it removes a pricing bar as well as
        // a session bar.
        juicyTimer.cancel()
        updateState { it.clearStatusBar() }
    }

    private fun ViewState.clearStatusBar() = copy(statusBarViewState = null)

    /**
     * This scope is not a child of scope, so it must be cancelled here or its pollers
     * outlive the screen.
     */
    override fun onDismiss() {
        super.onDismiss()
        pollPlungePricingEventsJob.cancel()
        // The timer belongs to neither scope, so it is stopped here as well.
        juicyTimer.cancel()
    }

    /**
     * Most fields are one-shot or derived flags that the screen reads and then clears through the
     * callbacks above.
     */
    internal data class ViewState(
        val almeTiaFabViewState: CommonFabButtonViewState,
        val isUserAuthed: Boolean,
        val evteRelDeeplink: VectorTileChargePoint?,
        val shouldOpenNearbyList: Boolean,
        val shouldOpenAlmeTia: Boolean,
        val statusBarViewState: StatusBarViewState? = null,
        val isDiscountRegionVisible: Boolean = false,
    ) : BaseStateViewModel.ViewState {
        /**
         * This is true for both session and pricing bars.
         */
        fun hasStatusBar(): Boolean = statusBarViewState != null

        data class StatusBarViewState(
            val title: String,
            val subtitle: String,
            val type: StatusBarType,
        ) {
            /**
             * Five of the six values come from session statuses, and PLUNGE comes only from
             * pricing events.
             */
            enum class StatusBarType {
                CHARGE_STARTING,
                CHARGE_ONGOING,
                CHARGE_STOPPING,
                CHARGE_COMPLETE,
                CHARGE_ERROR,
                PLUNGE,
                ;

                /**
                 * This is true for every value except PLUNGE. updateViewState uses it to keep a
                 * session bar in front of pricing events.
                 */
                val isChargeState: Boolean
                    get() = this in listOf(
                        CHARGE_STARTING,
                        CHARGE_ONGOING,
                        CHARGE_STOPPING,
                        CHARGE_COMPLETE,
                        CHARGE_ERROR,
                    )
            }
        }
    }
}
