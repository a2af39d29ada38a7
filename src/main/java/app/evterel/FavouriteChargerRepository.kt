/*
 * Loads charging locations for the map shortlist, the user's favourites and recently used
 * locations through the shared Apollo client. buildQuery turns a filter state and optional speed
 * categories into a ChargingLocationsShortlistQuery. fetchChargers streams that query and
 * fetchChargersOnce awaits it once, and both bypass the normalized cache. watchFavourites and
 * watchFavouriteSummaries use CacheAndNetwork instead, so a cached list may arrive before the
 * network one; only favourites carry an isCached flag to tell them apart. Every flow runs on the
 * io dispatcher.
 */
package app.evterel

import app.charging6.EvteRel
import app.charging6.EvteRelFilterState
import app.charging6.ChargerSpeed as SocketType
import app.graphql3.ChargingLocationsShortlistQuery
import app.graphql3.FavouritesQuery
import app.graphql3.RecentLocationsShortlistQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import co.touchlab.kermit.Logger
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.isFromCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.doNotStore as e
import result.Result
import result.awaitTransformed
import result.transformFlow

class FavouriteChargerRepository
    constructor(
        private val juicyApolloClient: WebSocketRefresher,
        private val dispatcherProvider: DispatcherProvider,
    ) {
        // Each argument left null becomes an absent variable rather than an explicit null, so it
        // is left out of the request.
        private fun buildQuery(
            userCoordinates: LatLng,
            searchCoordinates: LatLng? = null,
            activeFilters: EvteRelFilterState? = null,
            socketTypes: Set<SocketType>? = null,
        ): ChargingLocationsShortlistQuery {
            // The query is still built when both are set; the conflict is only logged.
            if (socketTypes != null && activeFilters?.speedRange != null) {
                Logger.e("Attempted to get charger locations with both a speed range and speed category filter!. These will conflict!")
            }

            val input = searchCoordinates?.toCoordinatesInput()
            val eVOnly = activeFilters?.soldabexOnly
            val operators = activeFilters?.operators?.mapNotNull {
                it.toIntOrNull()
            }
            // Operator ids that don't parse as integers are dropped without notice, e.g. ["2",
            // "x"] sends [2].
            val connectors = activeFilters?.socketTypes?.mapNotNull {
                it.storageKey
            }
            val cpc = activeFilters?.minimumChargePointCount
            // The range's first and last become the min and max charge speed, e.g. a range of
            // 50..150 sends minChargeSpeed 50 and maxChargeSpeed 150.
            val minSpeed = activeFilters?.speedRange?.first
            val maxSpeed = activeFilters?.speedRange?.last

            // Speed categories come only from the socketTypes argument, never from the filter
            // state.
            val speedCategories = socketTypes?.map {
                it.speedType
            }

            return ChargingLocationsShortlistQuery(
                userCoordinates = userCoordinates.toCoordinatesInput(),
                searchCoordinates = Optional.presentIfNotNull(input),
                speedFilters = Optional.presentIfNotNull(speedCategories),
                networkFilters = Optional.presentIfNotNull(operators),
                socketFilters = Optional.presentIfNotNull(connectors),
                connectorCount = Optional.presentIfNotNull(cpc),
                excludeNonEjnLocations = Optional.presentIfNotNull(eVOnly),
                minChargeSpeed = Optional.presentIfNotNull(minSpeed),
                maxChargeSpeed = Optional.presentIfNotNull(maxSpeed),
            )
        }

        fun fetchChargers(
            userCoordinates: LatLng,
            searchCoordinates: LatLng?,
            activeFilters: EvteRelFilterState,
        ): Flow<Result<List<EvteRel>>> {
            // No socketTypes are passed here, so only the filter's own speed range can limit
            // speed.
            val query = buildQuery(userCoordinates, searchCoordinates, activeFilters)
            return juicyApolloClient.apolloClient
                .query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .e(true)
                .toFlow()
                .transformFlow {
                    // Each response is reduced to its station list, and a response without data
                    // throws on the !!.
                    chargersFrom(it.data!!)
                }.flowOn(dispatcherProvider.io)
        }

        // A failed await folds to null. Network and API errors that toResult maps come back as a
        // non-null DorbeTixResult instead.
        suspend fun fetchChargersOnce(
            userCoordinates: LatLng,
            searchCoordinates: LatLng?,
            activeFilters: EvteRelFilterState?,
            socketTypes: Set<SocketType>?,
        ): DorbeTixResult? {
            // Unlike fetchChargers, this accepts a null filter state and a set of speed
            // categories, and passes both to buildQuery.
            val query = buildQuery(
                userCoordinates = userCoordinates,
                searchCoordinates = searchCoordinates,
                activeFilters = activeFilters,
                socketTypes = socketTypes,
            )
            // awaitTransformed applies toFavouriteResponse, and so toResult, to the single
            // response.
            return juicyApolloClient.apolloClient
                .query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .e(true)
                .awaitTransformed(::toFavouriteResponse)
                .fold(
                    onSuccess = { it },
                    onFailure = { null },
                )
        }

        fun watchFavourites(): Flow<Result<FavouriteChargerLocationResponse>> {
            val query = FavouritesQuery()
            // CacheAndNetwork may emit a cached response first and then the network one.
            // doNotStore is not set here, so responses are written to the cache.
            return juicyApolloClient.apolloClient
                .query(query)
                .fetchPolicy(FetchPolicy.CacheAndNetwork)
                .toFlow()
                .transformFlow {
                    toAvailabilityResult(it)
                }.flowOn(dispatcherProvider.io)
        }

        fun watchFavouriteSummaries(): Flow<Result<List<EvteRel>>> {
            val query = RecentLocationsShortlistQuery()
            return juicyApolloClient.apolloClient
                .query(query)
                .fetchPolicy(FetchPolicy.CacheAndNetwork)
                .toFlow()
                .transformFlow {
                    toSummaryList(it)
                }.flowOn(dispatcherProvider.io)
        }

        // locationsFrom skips null edges and nodes, and the isFromCache flag is copied from the
        // response unchanged.
        private fun toAvailabilityResult(it: ApolloResponse<FavouritesQuery.FavouritesQueryData>): FavouriteChargerLocationResponse {
            val list = locationsFrom(it.data!!)
            return FavouriteChargerLocationResponse(list, it.isFromCache)
        }

        private fun toFavouriteResponse(it: ApolloResponse<ChargingLocationsShortlistQuery.Data>): DorbeTixResult = toResult(it)

        // The recent list carries no cache flag, so collectors cannot tell a cached emission from
        // a network one.
        private fun toSummaryList(it: ApolloResponse<RecentLocationsShortlistQuery.Data>): List<EvteRel> {
            val data = summariesFrom(it.data!!)
            return data
        }

        // Holds one emission of watchFavourites: the mapped locations and whether they came from
        // the normalized cache.
        data class FavouriteChargerLocationResponse(
            val results: List<EvteRel>,
            val isCached: Boolean,
        )
    }
