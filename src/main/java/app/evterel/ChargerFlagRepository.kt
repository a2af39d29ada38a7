/*
 * Sends favourite mutations for a charging location and reports each one's success flag as a flow
 * of Result<Boolean>. watchLocationFlag sends AddFavouriteMutation and watchLocationStatus sends
 * RemoveFavouriteMutation. Both keep the response out of the normalized cache and run on the io
 * dispatcher.
 */
package app.evterel

import app.graphql3.AddFavouriteMutation
import app.graphql3.RemoveFavouriteMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.doNotStore as e
import result.Result
import result.transformFlow

class ChargerFlagRepository
    constructor(
        private val juicyApolloClient: WebSocketRefresher,
        private val dispatcherProvider: DispatcherProvider,
    ) {
        fun watchLocationFlag(locationId: String): Flow<Result<Boolean>> {
            val query = AddFavouriteMutation(locationId)
            return juicyApolloClient.apolloClient
                .mutation(query)
                .e(true)
                .toFlow()
                .transformFlow {
                    readFlag(it)
                }.flowOn(dispatcherProvider.io)
        }

        fun watchLocationStatus(locationId: String): Flow<Result<Boolean>> {
            val query = RemoveFavouriteMutation(locationId)
            return juicyApolloClient.apolloClient
                .mutation(query)
                .e(true)
                .toFlow()
                .transformFlow {
                    readStatus(it)
                }.flowOn(dispatcherProvider.io)
        }

        // A missing addFavourite payload or a null success reads as false, so false covers both a
        // reported failure and an absent answer. A response without data throws on the !!.
        private fun readFlag(it: ApolloResponse<AddFavouriteMutation.Data>): Boolean = it.data!!.addFavourite?.success ?: false

        private fun readStatus(it: ApolloResponse<RemoveFavouriteMutation.Data>): Boolean = it.data!!.removeFavourite?.success ?: false
    }
