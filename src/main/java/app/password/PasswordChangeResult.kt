/*
 * A closed set of four password-change outcomes, as singletons, so a when over them can be
 * exhaustive.
 */
package app.password

sealed class PasswordChangeResult {
    data object Success : PasswordChangeResult()
    data object PasswordInvalid : PasswordChangeResult()
    data object CurrentPasswordInvalid : PasswordChangeResult()
    data object Failure : PasswordChangeResult()
}
