/*
 * Delegates nearest-location lookups to the remote data source; a null from there means no closest
 * location id was returned.
 */
package app.location.remote

import navigation.LatLng

class NearestChargingLocationIdRepository(
    private val nearestChargingLocationIdRemoteDataSource: NearestChargingLocationIdRemoteDataSource,
) {

    suspend fun fetchNearestChargingLocationId(latLng: LatLng): String? {
        return nearestChargingLocationIdRemoteDataSource.fetchNearestChargingLocationId(latLng)
    }
}
