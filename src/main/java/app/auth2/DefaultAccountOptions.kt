/*
 * Default account choice and whether the user must still pick one.
 */
package app.auth2

import app.model.Account

data class DefaultAccountOptions(
    val requiresSelection: Boolean,
    val defaultAccount: Account,
)
