/*
 * Chooses the first account of a list as the default and marks whether a choice is still needed:
 * one account gives requiresSelection false, two or more give true.
 */
package app.auth2

import app.model.Account
import co.touchlab.kermit.Logger

class DefaultAccountOptionsProvider {
    fun getDefaultAccountOptions(accounts: List<Account>): DefaultAccountOptions? {
        // The first account is the default; a selection is required when there are several.
        return if (accounts.isNotEmpty()) {
            if (accounts.size == 1) {
                DefaultAccountOptions(
                    requiresSelection = false,
                    defaultAccount = accounts.first(),
                )
            } else {
                DefaultAccountOptions(
                    requiresSelection = true,
                    defaultAccount = accounts.first(),
                )
            }
        } else {
            // An empty list has no default, so the error is logged and null returned; callers must
            // handle null.
            Logger.e {
                "Attempted to get default account options for an empty list of accounts!"
            }
            null
        }
    }
}
