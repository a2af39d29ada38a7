package car.chargers

import app.charging2.ChargingSessionController
import kotlinx.coroutines.flow.Flow

/*
 * The calls the car's in-app charging makes in other forms than their declarations.
 */

/** The session's events, held until the view model releases the controller. */
internal fun ChargingSessionController.statusFlow(): Flow<ChargingSessionController.SessionEvent> = acquire()
