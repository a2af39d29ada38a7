/*
 * Fetches the distance from the user to one charging location as a flow of Result values. The
 * query bypasses the normalized cache in both directions: NetworkOnly never reads it and
 * doNotStore keeps the reply out of it. So each collection goes to the network, and the flow runs
 * on the io dispatcher.
 */
package app.evterel

import app.graphql3.ChargingLocationDistanceQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toInput
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.doNotStore
import result.Result
import result.transformFlow

class ChargerDistanceSource
    constructor(
        private val juicyApolloClient: WebSocketRefresher,
        private val dispatcherProvider: DispatcherProvider,
    ) {
        fun fetchDistance(
            id: String,
            userLocation: LatLng,
        ): Flow<Result<Double?>> {
            val query = ChargingLocationDistanceQuery(id, userLocation.toInput())
            return juicyApolloClient.apolloClient
                .query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .doNotStore(true)
                .toFlow()
                .transformFlow {
                    extractDistance(it)
                }.flowOn(dispatcherProvider.io)
        }

        // Yields null when the location or its distance is absent, but a response with no data at
        // all throws on the !!.
        private fun extractDistance(it: ApolloResponse<ChargingLocationDistanceQuery.Data>): Double? = it.data!!.chargingLocation?.distance
    }
