package car.chargers

import app.charging2.ChargingSessionController
import app.network.DefaultLoader
import carscreens.NavigationController
import kotlinx.coroutines.flow.Flow
import screenstate.ScreenState

/*
 * The calls the car's in-app charging makes in other forms than their declarations.
 */

/** The session's events, held until the view model releases the controller. */
internal fun ChargingSessionController.statusFlow(): Flow<ChargingSessionController.SessionEvent> = acquire()

/** The error for the car to show. */
internal fun DefaultLoader.setErrorState(state: ScreenState.ErrorState) = set(state)

/** Back to the session's first screen. */
internal fun NavigationController.clearBackStack() = clear()

/** The connector list's states as its view model publishes them. */
internal fun ChargePointListViewModel.viewStates(): Flow<ChargePointListViewModel.ViewState> = stateFlow
