package app.chargepoint

import app.location.remote.PlaceLookupRepository

/** Loads charge point details for a vector-tile feature selection. */
class VectorTileChargePointUseCase(
    private val vectorTileChargePointRepository: PlaceLookupRepository
) {

    /**
     * Loads charge point details for a vector-tile feature identifier.
     */
    suspend fun loadChargePoints(locationId: String) =
        vectorTileChargePointRepository.fetchPlace(locationId)
}
