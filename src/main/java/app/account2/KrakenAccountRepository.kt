/*
 * Gives access to account data from two remote sources. accountFlow is built once, at
 * construction, with a network-only fetch policy that skips the cache. loadAccount checks
 * activation for a given account id.
 */
package app.account2

import app.paymentmethods.CardActivationRepository
import app.paymentmethods.PaymentMethodsRepository
import com.apollographql.apollo.cache.normalized.FetchPolicy

class KrakenAccountRepository(
    krakenAccountsRemoteDataSource: PaymentMethodsRepository,
    private val krakenAccountRemoteDataSource: CardActivationRepository,
) {
    val accountFlow = krakenAccountsRemoteDataSource.fetchPaymentMethods(FetchPolicy.NetworkOnly)

    suspend fun loadAccount(accountId: Int) = krakenAccountRemoteDataSource.checkActivation(accountId)
}
