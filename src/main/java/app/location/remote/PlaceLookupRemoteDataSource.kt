/*
 * Looks up a single charging location by id with one network-only query, skipping the normalized
 * cache in both directions, and converts the result into a VectorTileChargePoint. A missing
 * location gives null.
 */
package app.location.remote

import app.charging6.VectorTileChargePoint
import app.data.latlng.toLatLngModel
import app.graphql3.VectorTileChargePointQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext

class PlaceLookupRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun fetchPlace(
        placeId: String,
    ): VectorTileChargePoint? {
        val query = VectorTileChargePointQuery(
            locationId = placeId,
        )
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.query(
                query = query,
            )
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .doNotStore(true)
                .execute()
                .mapPlace()
        }
    }

    /**
     * Declared as a member extension, so it can be called only where this class is in scope. Null
     * data or a null chargingLocation yields null; otherwise the location's pk becomes
     * chargePointId and its coordinates are converted with toLatLngModel.
     */
    fun ApolloResponse<VectorTileChargePointQuery.VectorTileChargePointData>.mapPlace(): VectorTileChargePoint? {
        return data?.chargingLocation?.let { chargingLocation ->
            VectorTileChargePoint(
                chargePointId = chargingLocation.chargingLocationPk,
                latLng = chargingLocation.coordinates.toLatLngModel(),
                isEjnLocation = chargingLocation.isEjnLocation,
            )
        }
    }
}
