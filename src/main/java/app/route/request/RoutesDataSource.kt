/*
 * Loads the subscription offers from the network on the io dispatcher and turns them into
 * Subscription objects through toRoutes.
 */
package app.route.request

import app.discounts.Subscription
import app.graphql3.SubscriptionOffersQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext
import result.awaitTransformed

class RoutesDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun fetchRoutes(): List<Subscription>? = withContext(dispatcherProvider.io) {
        val subscriptionOffersQuery = SubscriptionOffersQuery()
        juicyApolloClient
            .apolloClient
            .query(subscriptionOffersQuery)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitTransformed(this@RoutesDataSource::extractRoutes).getOrNull()
    }

    /**
     * Passes on the null that toRoutes gives when data or edges are missing; callers cannot tell
     * it apart from a null produced by getOrNull.
     */
    private fun extractRoutes(response: ApolloResponse<SubscriptionOffersQuery.Data>): List<Subscription>? =
        response.toRoutes()
}
