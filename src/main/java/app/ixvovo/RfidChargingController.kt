/*
 * Declares a controller built from a charging service, an active-sessions repository, a dispatcher
 * provider and API endpoints; it has no body.
 */
package app.ixvovo

import app.charging.ActiveChargingSessionsRepository
import app.config.ApiEndpoints
import app.util.DispatcherProvider

class RfidChargingController(
    private val rfidChargingService: ChargingService,
    private val activeChargingSessionsRepository: ActiveChargingSessionsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val apiEnvironment: ApiEndpoints
)
