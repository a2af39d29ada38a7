/*
 * The two outcomes a password-reset request maps to.
 */
package app.authorization

sealed class AuthorizationResult {
    data object Success : AuthorizationResult()

    data object AuthorizationError : AuthorizationResult()
}
