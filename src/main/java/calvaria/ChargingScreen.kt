/*
 * Holds a screen's view state built from three sources: sign-in status, the selected charger id
 * and whether a charging session exists. Each source is a flow collected in scope, and collection
 * only begins once start is called. Until then the state keeps its initial values: Idle, not
 * signed in, not charging and no charger. checkEvteRel reads the current session once to pick
 * which navigation callback to run.
 */
package calvaria

import app.auth2.AuthStateProvider
import app.charging.ChargingSessionRepository
import app.models.BaseStateViewModel
import app.stations.CarSelectedEvteRelId
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import screenstate.ScreenState
import carbase.BaseViewModel

class ChargingScreen(
        private val listenIsUserAuthedUseCase: AuthStateProvider,
        private val carSelectedEvteRelId: CarSelectedEvteRelId,
        private val activeChargingSessionsRepository: ChargingSessionRepository,
        dispatcherProvider: DispatcherProvider
) : BaseViewModel<ChargingScreen.ViewState>(dispatcherProvider) {

    data class ViewState(
            val screenState: ScreenState,
            val isUserAuthed: Boolean,
            val isAlreadyCharging: Boolean,
            val selectedChargerId: String?,
    ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState {
        return ViewState(
                screenState = ScreenState.Idle,
                isUserAuthed = false,
                isAlreadyCharging = false,
                selectedChargerId = null
        )
    }

    override fun start() {
        super.start()
        listenIsUserAuthedUseCase
                .observeAuthState()
                .onEach { isUserAuthed -> updateState { it.copy(isUserAuthed = isUserAuthed) } }
                .launchIn(scope)

        // distinctUntilChanged skips a repeated equal id, so the same charger id in a row causes
        // no extra state update.
        carSelectedEvteRelId
                .observe()
                .distinctUntilChanged()
                .onEach { chargerId -> updateState { it.copy(selectedChargerId = chargerId) } }
                .launchIn(scope)

        activeChargingSessionsRepository
                .observeSessions()
                .onEach { session -> updateState { it.copy(isAlreadyCharging = session != null) } }
                .launchIn(scope)
    }

    // Resumes an active charging session if there is one, otherwise opens the location list.
    fun checkEvteRel(
            navigateToRenneLio: () -> Unit,
            navigateToLocationList: () -> Unit
    ) {
        // The function returns at once, and whichever callback is chosen runs later inside this
        // coroutine.
        scope.launch {
            // first() suspends until the flow emits, takes that one value and stops collecting, so
            // nothing stays subscribed.
            val existingSession = activeChargingSessionsRepository.observeSessions().first()
            if (existingSession == null) {
                navigateToLocationList()
            } else {
                // The selected charger is cleared and the session toggled before navigation is
                // triggered.
                carSelectedEvteRelId.clear()
                activeChargingSessionsRepository.toggleSession(existingSession)
                navigateToRenneLio()
            }
        }
    }
}
