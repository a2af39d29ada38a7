/*
 * Fetches one page of the payments list, or every payment, straight from the network, and maps
 * each edge into a list item for its payment-source type. The mapping uses the PaymentFragment
 * mappers from ResponseMapper. fetchFields runs the query on the IO dispatcher and returns null
 * whenever the transformed result holds no value. The page size depends on a config flag.
 */
package checkout

import config.AppConfigFetcher
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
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

    /**
     * These page sizes apply only when fetchAll is false.
     */
    private val largePageSize: Int = 50
    private val smallPageSize: Int = 20

    /**
     * offset is sent as given, including null. Paging callers pass the number of items already
     * loaded.
     */
    suspend fun fetchFields(fetchAll: Boolean = false, offset: Int? = 0): Transactions? {
        // For example, fetchAll false with isSmallPageEnabled true gives a limit of 20, and
        // fetchAll true sends an explicit null limit.
        val limit = if (fetchAll) null else if (appConfigFetcher.isSmallPageEnabled) smallPageSize else largePageSize
        val query = AllPaymentsQuery(Optional.present(limit), Optional.present(offset))
        return withContext(dispatcherProvider.io) {
            // NetworkOnly skips the normalized cache, so each call reflects the server's current
            // list.
            juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkOnly)
                .awaitTransformed { response -> (response.data as AllPaymentsQuery.Data?)?.mapFields() }
                .getOrNull()
        }
    }

    /**
     * A null edge or node throws through !!. Unmapped source types are logged and dropped by
     * mapNotNull, so payments can hold fewer items than the page returned. A missing allPayments
     * gives an empty list, a count of 0 and no next page.
     */
    private fun AllPaymentsQuery.Data.mapFields() : Transactions {
        return Transactions(
            payments = this.allPayments?.edges?.mapNotNull { edge ->
                val gqlData: PaymentFragment = edge!!.node!!.paymentFragment
                // Receipt sources map to summaries, credit sources to items, and
                // subscription-period sources to details.
                when(gqlData.paymentSource.__typename) {
                    ReceiptPaymentTypeSchema.type.name -> gqlData.toSummary()
                    CreditPaymentTypeSchema.type.name -> gqlData.toItem()
                    SubscriptionPeriodPaymentType.type.name -> gqlData.toDetail()
                    else -> {
                        // Error-level log with the default tag, only when that severity is enabled
                        val logger = Logger
                        val tag = logger.tag
                        val severity = Severity.Error
                        // The message is built only when error-level logging is enabled.
                        if (logger.config.minSeverity <= severity) {
                            logger.log(severity, tag, null, "Field of ${gqlData.paymentSource.__typename} does not have a mapping")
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
