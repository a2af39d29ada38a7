/*
 * Passes location detail requests straight to LocationDetailsRemoteDataSource, adding no caching,
 * mapping or error handling of its own.
 */
package app.location.remote

import app.charging6.ChargingLocationLiveData
import navigation.LatLng
import kotlinx.coroutines.flow.Flow
import result.Result

class LocationDetailsRepository(
    private val remoteDataSource: LocationDetailsRemoteDataSource,
) {

    fun fetchLocation2(id: String, latLng: LatLng?): Flow<Result<ChargingLocationLiveData>> {
        return remoteDataSource.fetchLocation(id, latLng)
    }
}
