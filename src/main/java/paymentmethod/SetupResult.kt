/*
 * Models a setup outcome as either Idle or an Error that carries a message.
 */
package paymentmethod

sealed class SetupResult {
    object Idle : SetupResult()
    class Error(val message: String) : SetupResult()
}
