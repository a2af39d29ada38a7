/*
 * Enrols the account in a subscription offer through a mutation and reduces the reply to a success
 * flag. isRouteShared runs the mutation on the io dispatcher without storing the response in the
 * normalized cache. extractSharedFlag then reads success from the reply.
 */
package app.route.request

import app.graphql3.EnrolAccountInCPOSubscriptionMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.withContext
import result.awaitTransformed

class RouteSharedDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun isRouteShared(subscriptionOffer: Int): Boolean? {
        val sharedRouteMutation = EnrolAccountInCPOSubscriptionMutation(
            subscriptionOffer = subscriptionOffer
        )
        return withContext(dispatcherProvider.io) {
            juicyApolloClient
                .apolloClient
                .mutation(sharedRouteMutation)
                .doNotStore(true)
                .awaitTransformed(this@RouteSharedDataSource::extractSharedFlag).getOrNull()
        }
    }

    private fun extractSharedFlag(response: ApolloResponse<EnrolAccountInCPOSubscriptionMutation.Data>): Boolean {
        val sharedData = response.data
        return sharedData?.enrolAccountInCpoSubscription?.success ?: false
    }
}
