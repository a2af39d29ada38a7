package app.location.remote

import app.graphql3.LocationStatusUpdatesSubscription
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import i6.ApolloResponse
import result.transformFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LocationStatusUpdatesRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Opens a subscription for one location. Each server push becomes one emitted Data, and the
     * upstream work runs on the IO dispatcher.
     */
    fun fetchLocationStatusUpdates(location: String): Flow<LocationStatusUpdatesSubscription.Data> =
        juicyApolloClient.apolloClient.subscription(
            LocationStatusUpdatesSubscription(atShopId = location)
        )
            .toFlow()
            .transformFlow { response -> extractData(response) }
            .flowOn(dispatcherProvider.io)

    private fun extractData(response: ApolloResponse<LocationStatusUpdatesSubscription.Data>): LocationStatusUpdatesSubscription.Data {
        return response.a()
    }
}
