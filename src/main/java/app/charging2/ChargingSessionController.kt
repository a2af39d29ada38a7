/*
 * Coordinates starting and stopping a charging session and exposes its progress as one stream of
 * SessionEvent values. On first acquire, createUpstreamFlow launches subscription and polling work
 * in an IO scope. It returns statusFlow merged with repository session updates mapped to
 * StatusChanged. startSession, stopSession and forceStop push transitional statuses and outcomes
 * into statusFlow. onInactive cancels the scope, and the next acquire builds a fresh one.
 */
package app.charging2

import app.analytics2.RegionProvider
import app.analytics2.UserCurrentLocationProvider
import app.charging.ChargingSessionRepository
import app.ixvovo.StartSessionResult
import app.common.extensions.iacControlHandler
import app.common.extensions.isInactive
import app.graphql3.CompletedSessionException
import app.permission.isLocationPermissionGranted
import app.util.DispatcherProvider
import charging.BasicChargingSession
import charging.ChargingSession
import charging.ChargingSessionStatus
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn

class ChargingSessionController(
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val userLocationPermissionStateProvider: RegionProvider,
    private val forceStopChargingSessionUseCase: ActiveSessionFlow,
    private val pollActiveChargingSessionUseCase: ChargingSessionPoller,
    private val subscribeToChargingSessionUseCase: SessionUpdatesSubscriber,
    private val stopChargingSessionUseCase: ObserveActiveChargingSession,
    private val startChargingSessionUseCase: StartChargingSession,
    private val fetchActiveChargingSessionUseCase: ActiveSessionRefresher,
    private val dispatcherProvider: DispatcherProvider
) : RefCountedFlow<ChargingSessionController.SessionEvent>() {

    /**
     * With no replay and no buffer, events emitted while nothing collects are dropped, and each
     * emit waits until all current collectors have received it.
     */
    private val statusFlow: MutableSharedFlow<SessionEvent> = MutableSharedFlow()
    /**
     * Every launch and stateIn in this class uses this scope, so cancelling it in onInactive stops
     * them together; it is a var because a cancelled scope cannot be reused.
     */
    private var scope = CoroutineScope(dispatcherProvider.io)

    /**
     * StatusChanged carries both repository statuses and the transitional ones emitted by the
     * commands; the objects mirror the StartSessionResult outcomes.
     */
    sealed class SessionEvent {
        class StatusChanged(val status: ChargingSessionStatus) : SessionEvent()

        class Failed(val exception: Exception) : SessionEvent()
        data object NoIACToken : SessionEvent()
        data object Offline : SessionEvent()
        data object OverSessionLimit : SessionEvent()
        data object TooFarAway : SessionEvent()
    }

    /**
     * Refreshes the newly started session by pk and type, then subscribes to updates using the pk
     * of the refreshed result, not the one passed in.
     */
    private fun handleSession(session: BasicChargingSession) {
        fetchActiveChargingSessionUseCase.refreshActiveSession(session.pk, session.sessionType).onSuccess {
            subscribeToChargingSessionUseCase(it.pk).launchIn(scope)
        }.stateIn(scope)
    }

    override fun createUpstreamFlow(): Flow<SessionEvent> {
        // The scope is cancelled in onInactive(), so a new one is needed when the flow is acquired again
        if (scope.isInactive) scope = CoroutineScope(dispatcherProvider.io)

        // Null means no session exists yet, so nothing is subscribed here until a later
        // startSession succeeds.
        activeChargingSessionsRepository.getMostRelevantChargingSession()?.let {
            subscribeToChargingSessionUseCase(it.pk).launchIn(scope)
        }
        pollActiveChargingSessionUseCase.observeActiveSession().launchIn(scope)

        // distinctUntilChanged skips a session equal to the previous one, so a repeated update
        // does not re-emit the same StatusChanged.
        val sessions = activeChargingSessionsRepository.observeSessions().filterNotNull().distinctUntilChanged()
        return merge(statusFlow, StatusMappingFlow(sessions))
    }

    override fun onInactive() {
        scope.cancel()
    }

    /**
     * flowOn moves the forceStopChargingSessionUseCase flow onto IO; onCompletion calls the
     * callback when it ends, whether it finished, failed or was cancelled.
     */
    fun forceStop(onCompletion: () -> Unit) {
        forceStopChargingSessionUseCase().flowOn(dispatcherProvider.io).onLoading {
            statusFlow.emit(SessionEvent.StatusChanged(ChargingSessionStatus.SESSION_STOPPING))
        }.onCompletion {
            onCompletion()
        }.stateIn(scope)
    }

    fun startSession() {
        scope.launch {
            // Location is read only when permission is granted; otherwise the start request gets
            // null.
            val userLocation = if (userLocationPermissionStateProvider.locale.isLocationPermissionGranted) {
                userCurrentLocationProvider.currentLocation()
            } else null

            // Emitted before the start call suspends, so collectors show SESSION_STARTING while
            // waiting.
            statusFlow.emit(SessionEvent.StatusChanged(ChargingSessionStatus.SESSION_STARTING))

            when (val result = startChargingSessionUseCase.startSession(userLocation)) {
                is StartSessionResult.Success -> handleSession(result.session)
                StartSessionResult.OverSessionLimit -> statusFlow.emit(SessionEvent.OverSessionLimit)
                StartSessionResult.TooFarAway -> statusFlow.emit(SessionEvent.TooFarAway)
                StartSessionResult.NoIacToken -> statusFlow.emit(SessionEvent.NoIACToken)
                StartSessionResult.Offline -> statusFlow.emit(SessionEvent.Offline)
                is StartSessionResult.Failed -> {
                    // The failure is both logged and emitted, wrapped in a plain Exception.
                    Logger.iacControlHandler.w { "Failed to start charge: ${result.reason}" }
                    statusFlow.emit(SessionEvent.Failed(Exception(result.reason)))
                }
            }
        }
    }

    fun stopSession() {
        stopChargingSessionUseCase().onLoading {
            statusFlow.emit(SessionEvent.StatusChanged(ChargingSessionStatus.SESSION_STOPPING))
        }.onFailure {
            Logger.iacControlHandler.w(it) { "Failed to stop charge: ${it.message}" }
            // Only a CompletedSessionException produces an event, SESSION_COMPLETED; any other
            // failure is only logged and collectors keep the last status.
            if (it is CompletedSessionException) {
                statusFlow.emit(SessionEvent.StatusChanged(ChargingSessionStatus.SESSION_COMPLETED))
            }
        }.stateIn(scope)
    }

    /**
     * Maps each ChargingSession to StatusChanged with its status, in order, through a wrapping
     * collector.
     */
    class StatusMappingFlow(private val flow: Flow<ChargingSession>) : Flow<SessionEvent> {
        override suspend fun collect(collector: FlowCollector<SessionEvent>) {
            flow.collect(StatusMappingCollector(collector))
        }

        class StatusMappingCollector(
            private val collector: FlowCollector<SessionEvent>
        ) : FlowCollector<ChargingSession> {
            override suspend fun emit(value: ChargingSession) {
                collector.emit(SessionEvent.StatusChanged(value.status))
            }
        }
    }
}
