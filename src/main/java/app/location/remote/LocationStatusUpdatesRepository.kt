/*
 * Forwards status-update subscriptions for a location to LocationStatusUpdatesRemoteDataSource
 * unchanged; each collection of the returned flow opens its own subscription.
 */
package app.location.remote

import app.graphql3.LocationStatusUpdatesSubscription
import kotlinx.coroutines.flow.Flow
import result.Result

class LocationStatusUpdatesRepository(
    private val remoteDataSource: LocationStatusUpdatesRemoteDataSource,
) {

    fun fetchLocationStatusUpdates(location: String): Flow<Result<LocationStatusUpdatesSubscription.Data>> {
        return remoteDataSource.fetchLocationStatusUpdates(location)
    }
}
