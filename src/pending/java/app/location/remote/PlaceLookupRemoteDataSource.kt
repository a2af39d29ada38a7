package app.location.remote

import app.charging6.VectorTileChargePoint
import app.data.latlng.LatLngAdapters
import app.graphql3.VectorTileChargePointQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import i6.ApolloResponse
import o6.FetchPolicy
import o6.e
import o6.g
import kotlinx.coroutines.withContext

class PlaceLookupRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Returns null when the server has no charging location for placeId.
     */
    suspend fun fetchPlace(
        placeId: String,
    ): VectorTileChargePoint? {
        val query = VectorTileChargePointQuery(
            chargingLocationId = placeId,
        )
        // A one-shot network-only call made on the IO dispatcher.
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.query(
                query = query,
            )
                .g(FetchPolicy.NetworkOnly)
                .e(true)
                .execute()
                .mapPlace()
        }
    }

    /**
     * Coordinates are converted through LatLngAdapters into the app's LatLng model.
     */
    fun ApolloResponse<VectorTileChargePointQuery.VectorTileChargePointData>.mapPlace(): VectorTileChargePoint? {
        return data?.chargingLocation?.let { chargingLocation ->
            VectorTileChargePoint(
                placeId = chargingLocation.chargingLocationPk,
                latLng = chargingLocation.coordinates.let(LatLngAdapters::toLatLngModel),
                isEjn = chargingLocation.isEjnLocation,
            )
        }
    }
}
