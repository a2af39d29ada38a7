package app.charging2

import app.charging.IntegerStore
import app.ixvovo.ChargingSessionRepository
import app.ixvovo.RenneLioResult
import navigation.LatLng

class StartChargingSession(
    private val renneLioService: ChargingSessionRepository,
    private val renneLioChargePointIdRepository: IntegerStore
) {

    /**
     * Returns a Failure without calling the service when no charge point id is stored.
     */
    suspend fun startSession(latLng: LatLng): RenneLioResult {
        val chargePointId = renneLioChargePointIdRepository.getValue()
        return chargePointId?.let {
            renneLioService.fetchSessions(latLng, it)
        } ?: RenneLioResult.Failure("There is no selected charge point")
    }
}
