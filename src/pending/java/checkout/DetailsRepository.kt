package checkout

import config.AppConfigFetcher
import app.charging.graphql.PaymentFragment
import app.graphql2.CreditPaymentTypeSchema
import app.graphql2.ReceiptPaymentTypeSchema
import app.graphql2.SubscriptionPeriodPaymentType
import app.graphql3.AllPaymentsQuery
import kotlinx.coroutines.withContext
import app.payment.Transactions
import result.awaitTransformed
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider

class DetailsRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val appConfigFetcher: AppConfigFetcher
) {

    private val largePageSize: Int = 50
    private val smallPageSize: Int = 20

    /**
     * limit is null when fetchAll is true, otherwise 20 when small pages are enabled and 50
     * otherwise. offset defaults to 0, and a null offset is passed on as null.
     */
    suspend fun fetchFields(fetchAll: Boolean = false, offset: Int? = 0): Transactions? {
        val limit = if (fetchAll) null else if (appConfigFetcher.isSmallPageEnabled) smallPageSize else largePageSize
        val query = AllPaymentsQuery(i6.W_2.a.c(limit), i6.W_2.a.c(offset))
        return withContext(dispatcherProvider.io) {
            // Any failure, or a response whose data is null, makes this return null instead of
            // throwing.
            o6.o_2.g(juicyApolloClient.apolloClient().s(query), o6.j_2.NetworkOnly)
                .awaitTransformed { response -> (response.c as AllPaymentsQuery.Data?)?.mapFields() }
                .getOrNull()
        }
    }

    /**
     * A null edge or node throws. Unmapped payment types are logged and skipped, so pages can be
     * shorter than the limit. A missing allPayments gives an empty list, totalCount 0 and
     * hasNextPage false.
     */
    private fun AllPaymentsQuery.Data.mapFields() : Transactions {
        return Transactions(
            pages = this.allPayments?.edges?.mapNotNull { edge ->
                val gqlData: PaymentFragment = edge!!.node!!.paymentFragment
                when(gqlData.paymentSource.typename) {
                    ReceiptPaymentTypeSchema.type.b() -> gqlData.toSummary()
                    CreditPaymentTypeSchema.type.b() -> gqlData.toItem()
                    SubscriptionPeriodPaymentType.type.b() -> gqlData.toDetail()
                    else -> {
                        // Error-level log with the default tag, only when that severity is enabled
                        val logger = X4.j_2.c
                        val tag = logger.d()
                        val severity = X4.p_2.Error
                        if (logger.a().b() <= severity) {
                            logger.c(severity, tag, null, "Field of ${gqlData.paymentSource.typename} does not have a mapping")
                        }
                        null
                    }
                }
            } ?: emptyList(),
            totalCount = this.allPayments?.totalCount ?: 0,
            hasNextPage = this.allPayments?.pageInfo?.hasNextPage ?: false
        )
    }
}
