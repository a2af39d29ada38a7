package app.location.remote

import app.graphql3.ClosestLocationQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import i6.Optional
import navigation.LatLng
import o6.FetchPolicy
import o6.e
import o6.g
import kotlinx.coroutines.withContext

class NearestChargingLocationIdRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun fetchNearestChargingLocationId(
        latLng: LatLng,
    ): String? {
        // The query is built on the caller's dispatcher; only the network call runs on IO.
        val query = ClosestLocationQuery(
            coordinate = latLng.toCoordinatesInput(),
            onlyDefaultShopLoc = Optional.c(null)
        )
        // A one-shot network-only call that suspends until the response arrives.
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.query(
                query = query,
            )
                .g(FetchPolicy.NetworkOnly)
                .e(true)
                .execute()
                .data?.closestLocation?.locationId.toString()
        }
    }
}
