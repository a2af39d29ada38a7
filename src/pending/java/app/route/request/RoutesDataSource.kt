package app.route.request

import app.discounts.Subscription
import app.graphql3.SubscriptionOffersQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import i6.e_2
import kotlinx.coroutines.withContext
import o6.g
import o6.j_2
import result.awaitTransformed

class RoutesDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Builds a new query on every call and runs on the IO dispatcher. The result is null when
     * getOrNull yields no value.
     */
    suspend fun fetchRoutes(): List<Subscription>? = withContext(dispatcherProvider.io) {
        val subscriptionOffersQuery = SubscriptionOffersQuery()
        juicyApolloClient
            .apolloClient
            .query(subscriptionOffersQuery)
            .g(j_2.NetworkOnly)
            .awaitTransformed(this@RoutesDataSource::extractRoutes).getOrNull()
    }

    private fun extractRoutes(response: e_2<SubscriptionOffersQuery.Data>): List<Subscription>? =
        response.toRoutes()
}
