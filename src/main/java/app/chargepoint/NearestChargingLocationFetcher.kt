/*
 * Looks up the nearest charging location ID for the user's current position, suspending during the
 * repository call. When no current location is available, it returns null without calling the
 * repository.
 */
package app.chargepoint

import app.plunge.data.UserCurrentLocationInMemoryDataSource as UserCurrentLocationProvider
import app.location.remote.NearestChargingLocationIdRepository

class NearestChargingLocationFetcher(
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val getNearestChargingLocationIDRepository: NearestChargingLocationIdRepository,
) {
    suspend fun fetchNearestChargingLocationId(): String? {
        return userCurrentLocationProvider
            .getCurrentLocation()
            ?.let { latLng -> getNearestChargingLocationIDRepository.fetchNearestChargingLocationId(latLng) }
    }
}
