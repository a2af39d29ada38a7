/*
 * Starts charging at the charge point id held in the IntegerStore, passing the optional location
 * to fetchSessions; when no id is stored, it returns a Failed result without calling the service.
 */
package app.charging2

import app.charging.IntegerStore
import app.ixvovo.ChargingSessionRepository
import app.ixvovo.StartSessionResult
import navigation.LatLng

class StartChargingSession(
    private val renneLioService: ChargingSessionRepository,
    private val renneLioChargePointIdRepository: IntegerStore
) {

    suspend fun startSession(latLng: LatLng?): StartSessionResult {
        val chargePointId = renneLioChargePointIdRepository.value
        return chargePointId?.let {
            renneLioService.fetchSessions(latLng, it)
        } ?: StartSessionResult.Failed("There is no selected charge point")
    }
}
