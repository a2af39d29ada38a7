/*
 * The three outcomes a set-password call is reduced to.
 */
package app.charging3

sealed class PasswordResult {
    data object Success : PasswordResult()
    data object PasswordInvalid : PasswordResult()
    data object Failure : PasswordResult()
}
