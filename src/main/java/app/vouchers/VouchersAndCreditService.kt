package app.vouchers

import app.graphql3.CurrentBalanceQuery
import app.money.Money
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.awaitTransformed

/**
 * The account's vouchers and credit balance.
 */
data class VouchersAndCredit(val credit: Money?)

/**
 * Reads the user's credit balance (CurrentBalanceQuery) for the dashboard's vouchers row.
 */
class VouchersAndCreditService(private val apolloClient: ApolloClient) {
    /**
     * Asks the network only, as the balance changes with each redeemed code and each charge it pays
     * for. A failed request, or no user, gives null.
     */
    suspend fun fetchVouchersAndCredit(): VouchersAndCredit? =
        apolloClient.query(CurrentBalanceQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitTransformed { response ->
                response.data?.me?.currentBalanceFragment?.currentBalance?.let { balance ->
                    VouchersAndCredit(Money.MajorUnit(balance.amount, balance.currency))
                }
            }
            .getOrNull()
}
