package app.paymenttypes

import app.apollo.JuicyApolloClient
import app.graphql2.ReceiptPaymentTypeSchema
import app.graphql2.SubscriptionPeriodPaymentType
import app.graphql3.UnsettledPaymentsQuery
import app.util.DispatcherProvider
import checkout.ResponseMapper
import i6.ApolloResponse
import kotlinx.coroutines.flow.flowOn
import o6.FetchPolicy
import o6.fetchPolicy
import result.transformFlow
import X4.Logger

class PaymentTypesRepository(
    private val juicyApolloClient: JuicyApolloClient,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * NetworkFirst queries the network and falls back to the cache on failure; the query and
     * mapping run on the io dispatcher.
     */
    fun paymentTypesFlow() =
        juicyApolloClient.apolloClient.query(UnsettledPaymentsQuery())
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .toFlow()
            .transformFlow(::unwrapPaymentTypes)
            .flowOn(dispatcherProvider.io)

    private fun unwrapPaymentTypes(
        apolloResponse: ApolloResponse<UnsettledPaymentsQuery.Data>,
    ): List<Any> =
        apolloResponse.data!!.toPaymentTypes()

    private fun UnsettledPaymentsQuery.Data.toPaymentTypes(): List<Any> {
        // A null list maps to an empty list.
        val unsettledPayments = unsettledPayments ?: return emptyList()
        // Null entries and unmatched typenames fall to the else branch and are logged and dropped.
        // The !! below holds because a matched typename means the entry is non-null.
        return unsettledPayments.mapNotNull { unsettledPayment ->
            when (unsettledPayment?.paymentFragment?.paymentSource?.typename) {
                ReceiptPaymentTypeSchema.type.name -> ResponseMapper.toSummary(unsettledPayment!!.paymentFragment)
                SubscriptionPeriodPaymentType.type.name -> ResponseMapper.toDetail(unsettledPayment!!.paymentFragment)
                else -> {
                    Logger.e { "Payment type ${unsettledPayment?.paymentFragment?.paymentSource?.typename} does not have a mapping" }
                    null
                }
            }
        }
    }
}
