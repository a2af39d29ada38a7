/*
 * Wraps the one-shot current-location lookup in a cold flow. Each collection emits loading first,
 * then exactly one terminal result: success with the location, or failure when the provider
 * returns null or throws.
 */
package app.chargepoint

import app.analytics2.UserCurrentLocationProvider
import kotlinx.coroutines.flow.*
import navigation.LatLng
import result.Result
import result.Results

class CurrentLocationFlowProvider(
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
) {
    fun observeCurrentLocation(): Flow<Result<LatLng>> {
        return flow {
            // Loading goes out before the lookup starts, so collectors can show progress while it
            // runs. Because the flow is cold, every new collector repeats the lookup.
            emit(Results.loading())

            try {
                val currentLocation = userCurrentLocationProvider.currentLocation()

                if (currentLocation == null) {
                    emit(Results.failure(Exception("Current location null")))
                } else {
                    emit(Results.success(currentLocation))
                }
            } catch (e: Exception) {
                emit(Results.failure(e))
            }
        }
    }
}
