/*
 * Passes place lookups by id through to PlaceLookupRemoteDataSource and returns its result, null
 * included.
 */
package app.location.remote

import app.charging6.VectorTileChargePoint

class PlaceLookupRepository(
    private val remoteDataSource: PlaceLookupRemoteDataSource,
) {

    suspend fun fetchPlace(placeId: String): VectorTileChargePoint? {
        return remoteDataSource.fetchPlace(placeId)
    }
}
