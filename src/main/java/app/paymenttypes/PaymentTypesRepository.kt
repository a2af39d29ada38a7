/*
 * Loads unsettled payments through Apollo with a network-first fetch policy and shifts that work
 * to the IO dispatcher. Each response passes through transformFlow to unwrapPaymentTypes. That
 * function maps every unsettled payment to a FailedPaymentItem based on the typename of its
 * payment source.
 */
package app.paymenttypes

import app.session2.WebSocketRefresher as JuicyApolloClient
import app.graphql2.ReceiptPaymentTypeSchema
import app.graphql2.SubscriptionPeriodPaymentType
import app.graphql3.UnsettledPaymentsQuery
import app.util.DispatcherProvider
import checkout.toSummary
import checkout.toDetail
import app.payment.FailedPaymentItem
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.transformFlow
import co.touchlab.kermit.Logger

class PaymentTypesRepository(
    private val juicyApolloClient: JuicyApolloClient,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun paymentTypesFlow() =
        juicyApolloClient.apolloClient.query(UnsettledPaymentsQuery())
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .toFlow()
            .transformFlow(::unwrapPaymentTypes)
            .flowOn(dispatcherProvider.io)

    /**
     * Throws a NullPointerException when the response has no data. How that error surfaces depends
     * on transformFlow.
     */
    private fun unwrapPaymentTypes(
        apolloResponse: ApolloResponse<UnsettledPaymentsQuery.Data>,
    ): List<FailedPaymentItem> =
        apolloResponse.data!!.toPaymentTypes()

    private fun UnsettledPaymentsQuery.Data.toPaymentTypes(): List<FailedPaymentItem> {
        // A null list gives an empty result. A null entry, or one whose source typename has no
        // branch, is logged and then dropped by mapNotNull.
        val unsettledPayments = unsettledPayments ?: return emptyList()
        return unsettledPayments.mapNotNull { unsettledPayment ->
            when (unsettledPayment?.paymentFragment?.paymentSource?.__typename) {
                // Receipt-type sources become summaries and subscription period sources become
                // details.
                ReceiptPaymentTypeSchema.type.name -> unsettledPayment!!.paymentFragment.toSummary()
                SubscriptionPeriodPaymentType.type.name -> unsettledPayment!!.paymentFragment.toDetail()
                else -> {
                    Logger.e { "Payment type ${unsettledPayment?.paymentFragment?.paymentSource?.__typename} does not have a mapping" }
                    null
                }
            }
        }
    }
}
