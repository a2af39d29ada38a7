/*
 * Runs the membership mutation for one account on the IO dispatcher, skipping the normalized
 * cache. It turns the reply into an ActivationStatus through toActivationStatus.
 */
package app.paymentmethods

import app.graphql3.AddKrakenMembershipMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.doNotStore
import result.awaitTransformed

class CardActivationRepository(private val juicyApolloClient: WebSocketRefresher, private val dispatcherProvider: DispatcherProvider){

    suspend fun checkActivation(accountId: Int): ActivationStatus? {
        val mutation = AddKrakenMembershipMutation(accountId = accountId)
        return withContext(dispatcherProvider.io) {
            val response = juicyApolloClient.apolloClient.mutation(mutation)
                .doNotStore(true)
            // A null here can come from the mapper itself: an error other than the not-activated
            // code, or a success that is not true.
            response.awaitTransformed(::toActivationStatus).getOrNull()
        }
    }
}
