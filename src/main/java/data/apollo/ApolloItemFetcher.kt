package data.apollo

import cardorders.RfidCardOrder
import app.graphql3.RfidCardOrdersQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.awaitTransformed

class ApolloItemFetcher(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Fetches the RFID card orders from the network, or null if the request fails.
     */
    suspend fun fetchItems(): List<RfidCardOrder>? =
        withContext(dispatcherProvider.io) {
            // Runs on the IO dispatcher. A failed request yields null, while a successful response
            // with no orders yields an empty list.
            juicyApolloClient.apolloClient
                .query(RfidCardOrdersQuery())
                .fetchPolicy(FetchPolicy.NetworkOnly) // Ensures fetching fresh data always
                .awaitTransformed { response -> response.toPaymentItems() }
                .getOrNull() // Extract the result or return null if failed
        }
}
