/*
 * Combines the user's current location with a live charge-location stream. The location flow is
 * first reduced to loading or success. transformLatest then either starts the repository's fetch
 * flow for the location ID or emits a single failure or loading result. Whenever a new location
 * result arrives, collection of the previous fetch flow is cancelled.
 */
package app.chargepoint

import app.charging6.ChargingLocationLiveData
import app.location.remote.LocationDetailsRepository
import kotlinx.coroutines.flow.*
import navigation.LatLng
import result.Result
import result.Results

class GetChargingLocationLiveDataWithDistanceUseCase(
    private val evteRelLiveDataRepository: LocationDetailsRepository,
    private val getCurrentLocationUseCase: CurrentLocationFlowProvider,
) {
    fun observeEvteRel(locationID: String): Flow<Result<ChargingLocationLiveData>> {
        return getCurrentLocationUseCase.observeCurrentLocation()
            .map { locationResult ->
                if (locationResult.isLoading()) {
                    Results.loading()
                } else {
                    // Any result that is not loading, including a failed location lookup, is
                    // rewrapped here as success holding getOrNull().
                    Results.success(locationResult.getOrNull())
                }
            }.transformLatest { locationResult ->
                val chargepointResult = if (locationResult.isSuccess()) {
                    // The safe cast yields null when the value is not a LatLng, and the fetch is
                    // then made with a null latLng.
                    val currentLocation = locationResult.getOrThrow() as? LatLng
                    evteRelLiveDataRepository.fetchLocation2(id = locationID, latLng = currentLocation)
                        .onEach {
                            when (it.getRawValue()) {
                                is Result.Failure -> Results.failure(it.getException())
                                is Result.Loading -> Results.loading()
                                else -> Results.success(it)
                            }
                        }
                } else if (locationResult.isFailure()) {
                    flowOf(Results.failure(locationResult.getException()))
                } else {
                    flowOf(Results.loading())
                }

                // This runs inside transformLatest, so the next upstream location result cancels
                // this emitAll.
                emitAll(chargepointResult)
            }

    }
}
