/*
 * Holds the most recently viewed charging location, null until one is recorded. recordViewed
 * deletes that location's entry from the sync repository by its id, then publishes the info as the
 * new state, replacing any earlier one.
 */
package app.chargers

import app.charging6.ChargingLocationInfo
import app.evterel.LocationRepository
import app.evterel.repository.EvteRelSyncRepository
import app.plunge.data.MutableStateHolder
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

class RecentlyViewedViewModel(
    private val evteRelService: LocationRepository,
    private val recentlyViewedRepository: EvteRelSyncRepository,
    dispatcherProvider: DispatcherProvider,
) : MutableStateHolder<ChargingLocationInfo?>() {

    override fun initialValue(): ChargingLocationInfo? = null

    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    fun recordViewed(info: ChargingLocationInfo) {
        recentlyViewedRepository.deleteById(info.locationId)
        setState(info)
    }
}
