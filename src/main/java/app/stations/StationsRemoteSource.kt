/*
 * Fetches stations for the given location ids through the Apollo client held by the refresher, and
 * sends the position, when known, as optional coordinates.
 */
package app.stations

import app.charging6.EvteRel
import app.graphql3.ChargingLocationsQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.withContext
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.doNotStore
import result.awaitTransformed

class StationsRemoteSource(
	private val juicyApolloClient: WebSocketRefresher,
	private val dispatcherProvider: DispatcherProvider
) {
	suspend fun fetchStations(locationIds: List<String>, latLng: LatLng?): List<EvteRel>? {
		val query = ChargingLocationsQuery(
			locationIds = locationIds,
			userCoordinates = Optional.presentIfNotNull(latLng?.toCoordinatesInput())
		)
		// Runs on the IO dispatcher; the response is kept out of the cache only when a position was
		// given.
		return withContext(dispatcherProvider.io) {
			// A response with errors maps to null in toStations, and getOrNull turns a failed
			// result into null as well.
			juicyApolloClient.apolloClient.query(query).doNotStore(latLng != null)
				.awaitTransformed { it.toStations() }
				.getOrNull()
		}
	}
}
