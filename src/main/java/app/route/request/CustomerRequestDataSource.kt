/*
 * Sends a subscription cancellation mutation with the customer-request reason and streams back the
 * termination time as text. fetchCustomerRequest builds the mutation for the given membership id
 * and runs it as a flow on the io dispatcher. Each response goes to extractRequest, which reads it
 * through requestToString.
 */
package app.route.request

import app.graphql2.CancellationReason
import app.graphql3.CancelCpoSubscriptionMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result
import result.transformFlow

class CustomerRequestDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    fun fetchCustomerRequest(subscriptionMembershipId: Int): Flow<Result<String>> {
        val cpoSubscriptionMutation =
            CancelCpoSubscriptionMutation(CancellationReason.CUSTOMER_REQUEST, subscriptionMembershipId)
        return juicyApolloClient
            .apolloClient
            .mutation(cpoSubscriptionMutation)
            .toFlow()
            .transformFlow(this::extractRequest)
            .flowOn(dispatcherProvider.io)
    }

    private fun extractRequest(response: ApolloResponse<CancelCpoSubscriptionMutation.Data>): String {
        // Throws when the response carries no data, for example a reply that holds only errors.
        val requestData = response.data!!
        return requestData.requestToString()
    }

    fun CancelCpoSubscriptionMutation.Data.requestToString(): String {
        // Throws NullPointerException when the cancellation payload or its termination time is
        // null, because the safe call yields null just before !!.
        return getCancelCpoSubscription()?.getTerminationTime()!!.toString()
    }
}
