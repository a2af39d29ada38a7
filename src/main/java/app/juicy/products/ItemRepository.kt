/*
 * Loads favourite stations: loadItems runs a FavouritesQuery on the IO dispatcher with a
 * network-only fetch policy, and mapItems turns the response into Station values. A failed call
 * comes back as null, while a response without favourites yields an empty list.
 */
package app.juicy.products

import app.graphql3.FavouritesQuery
import app.session2.WebSocketRefresher
import app.charging6.EvteRel as Station
import app.stations.toStation
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.awaitTransformed

class ItemRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun loadItems(): List<Station>? {
        val query = FavouritesQuery()
        return withContext(dispatcherProvider.io) {
            val call = juicyApolloClient.apolloClient.query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
            // getOrNull makes a failure null, so callers must tell null (failure) apart from an
            // empty list (no favourites).
            call.awaitTransformed { it.mapItems() }.getOrNull()
        }
    }

    fun ApolloResponse<*>.mapItems(): List<Station> {
        // Null data, a missing userFavourites, or no usable edges all fall through to listOf().
        val item = data as FavouritesQuery.FavouritesQueryData?
        return item?.userFavourites?.edgesFilterNotNull()
            ?.mapNotNull { it.node?.chargingLocationMetaDataFragment }
            ?.map { chargingLocationMetaData ->
                chargingLocationMetaData.toStation()
            }
            ?: listOf()
    }
}
