/*
 * Pairs the current account, if known, with whether several accounts exist.
 */
package app.auth2

import app.model.Account

data class CurrentAccountInfo(
    val currentAccount: Account?,
    val hasMultipleAccounts: Boolean,
)
