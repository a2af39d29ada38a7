/*
 * Looks up the stored account id among the fetched accounts and reports that account along with
 * the account count.
 */
package app.auth2

import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository

class CurrentAccountInfoProvider(
    private val userAccountsRepository: UserAccountsRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
) {
    suspend fun getCurrentAccountInfo(): CurrentAccountInfo {
        val accounts = userAccountsRepository.fetchAccounts()
        // No match, or a null account list, leaves currentAccount null; the stored id is read for
        // each element compared.
        val currentAccount = accounts?.find { it.id == currentAccountIdRepository.getAccountId() }
        return CurrentAccountInfo(
            currentAccount = currentAccount,
            hasMultipleAccounts = (accounts ?: emptyList()).size > 1,
        )
    }
}
