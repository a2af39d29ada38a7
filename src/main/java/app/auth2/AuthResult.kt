/*
 * Models the outcomes an authentication attempt can end in; only account selection carries data,
 * namely the accounts and a preselected default.
 */
package app.auth2

import app.model.Account

sealed class AuthResult {
    object Success : AuthResult()
    object SignUp : AuthResult()
    object AuthorizationError : AuthResult()
    object ThirdPartyAuthError : AuthResult()
    object NoUserAccounts : AuthResult()
    data class AccountSelectionRequired(
        val accounts: List<Account>,
        val defaultOption: Account,
    ) : AuthResult()
}
