/*
 * Asks the server for the charging location closest to a coordinate and returns its id as a
 * string, or null.
 */
package app.location.remote

import app.graphql3.ClosestLocationQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import com.apollographql.apollo.api.Optional
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext

class NearestChargingLocationIdRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun fetchNearestChargingLocationId(
        latLng: LatLng,
    ): String? {
        val query = ClosestLocationQuery(
            coords = latLng.toCoordinatesInput(),
            proximity = Optional.presentIfNotNull(null)
        )
        // A single network-only request runs on the IO dispatcher without touching the cache. A
        // missing data, closestLocation or locationId at any level returns null instead of
        // throwing.
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.query(
                query = query,
            )
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .doNotStore(true)
                .execute()
                .data?.closestLocation?.locationId?.toString()
        }
    }
}
