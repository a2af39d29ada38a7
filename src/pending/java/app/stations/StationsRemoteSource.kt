package app.stations

import app.charging6.EvteRel
import app.graphql3.ChargingLocationsQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinates
import i6.W_2
import kotlinx.coroutines.withContext
import navigation.LatLng
import o6.o_2
import result.awaitTransformed

class StationsRemoteSource(
	private val juicyApolloClient: WebSocketRefresher,
	private val dispatcherProvider: DispatcherProvider
) {
	/**
	 * Returns null when the request fails or the response maps to null.
	 */
	suspend fun fetchStations(locationIds: List<String>, latLng: LatLng?): List<EvteRel>? {
		val query = ChargingLocationsQuery(
			chargingLocationPks = locationIds,
			coordinates = W_2.a.c(latLng?.toCoordinates())
		)
		// Runs on the IO dispatcher; the second argument to o_2.e is true only when a position was
		// given.
		return withContext(dispatcherProvider.io) {
			o_2.e(juicyApolloClient.apolloClient.query(query), latLng != null)
				.awaitTransformed { it.toStations() }
				.getOrNull()
		}
	}
}
