/*
 * Opens a GraphQL subscription for one location's status updates and emits each event's data,
 * unmapped, as a flow of Result.
 */
package app.location.remote

import app.graphql3.LocationStatusUpdatesSubscription
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import result.transformFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result

class LocationStatusUpdatesRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun fetchLocationStatusUpdates(location: String): Flow<Result<LocationStatusUpdatesSubscription.Data>> =
        juicyApolloClient.apolloClient.subscription(
            LocationStatusUpdatesSubscription(location = location)
        )
            .toFlow()
            .transformFlow { response -> extractData(response) }
            .flowOn(dispatcherProvider.io)

    /**
     * dataOrThrow throws when the response carries no data, so an event without data becomes an
     * exception inside transformFlow rather than a null value.
     */
    private fun extractData(response: ApolloResponse<LocationStatusUpdatesSubscription.Data>): LocationStatusUpdatesSubscription.Data {
        return response.dataOrThrow()
    }
}
