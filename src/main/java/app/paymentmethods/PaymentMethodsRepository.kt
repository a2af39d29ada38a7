package app.paymentmethods

import app.graphql3.KrakenAccountsQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import krakenaccount.KrakenAccountItem
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.Result
import result.transformFlow

class PaymentMethodsRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun fetchPaymentMethods(fetchPolicy: FetchPolicy): Flow<Result<List<KrakenAccountItem>>> {
        val query = KrakenAccountsQuery()
        val queryResult = juicyApolloClient
            .apolloClient
            .query(query)
            .fetchPolicy(fetchPolicy)
        return queryResult.toFlow()
            .transformFlow(::toPaymentMethods)
            .flowOn(dispatcherProvider.io)
    }

    private fun toPaymentMethods(apolloResponse: ApolloResponse<KrakenAccountsQuery.Data>): List<KrakenAccountItem> {
        // The !! throws for any response without data.
        return mapPaymentMethods(apolloResponse.data!!)
    }

    private fun mapPaymentMethods(it: KrakenAccountsQuery.Data): List<KrakenAccountItem> {
        // A null accounts list ends as an empty list through orEmpty, and a missing pk becomes 0
        // below.
        return it.krakenAccounts
            ?.filterNotNull()
            ?.map {
                val billingAddressLine2 = it.billingAddressLine2
                val concatenatedAddressLines345 = it.concatenatedAddressLines345

                KrakenAccountItem(
                    identifier = it.number,
                    pk = it.pk ?: 0,
                    billingName = it.billingName,
                    billingAddress = it.billingAddress,
                    billingAddressLine1 = it.billingAddressLine1,
                    billingAddressLine2 = if (billingAddressLine2.isBlank()) concatenatedAddressLines345 else billingAddressLine2,
                    billingAddressLine3 = if (billingAddressLine2.isBlank()) "" else concatenatedAddressLines345,
                    billingAddressPostcode = it.billingAddressPostcode,
                    membershipActive = it.membershipActive ?: false,
                )
            }
            .orEmpty()
    }
}
