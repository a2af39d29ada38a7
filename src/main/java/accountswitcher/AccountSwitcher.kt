/*
 * Reads and writes the account switcher's enabled flag by passing each call straight to the local
 * data source, holding no state itself.
 */
package accountswitcher

import accountswitcher.local.AccountSwitcherLocalDataSource

class AccountSwitcher(private val iacAccountSwitcherLocalDataSource: AccountSwitcherLocalDataSource) {
    fun isEnabled(): Boolean {
        return iacAccountSwitcherLocalDataSource.isEnabled()
    }

    fun setEnabled(enabled: Boolean) {
        iacAccountSwitcherLocalDataSource.setEnabled(enabled)
    }
}
