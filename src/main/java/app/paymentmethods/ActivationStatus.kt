/*
 * Two outcomes of a card activation check: not activated, or success.
 */
package app.paymentmethods

sealed class ActivationStatus {
    data object NotActivated : ActivationStatus()

    data object Success : ActivationStatus()
}
