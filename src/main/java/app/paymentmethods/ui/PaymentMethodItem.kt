package app.paymentmethods.ui

/**
 * One payment method as the payment screens show it.
 */
sealed interface PaymentMethodItem {
    val id: Int
    val isPreferred: Boolean
    val isActivated: Boolean
    val isDeletable: Boolean
        get() = false
    val isNotPreferred: Boolean
        get() = !isPreferred
}

/** The image mapper names the card and the bank-account (Kraken) items UiCardPaymentMethod and UiAccountPaymentMethod. */
typealias UiCardPaymentMethod = UICardPaymentMethod

typealias UiAccountPaymentMethod = UIKrakenPaymentMethod
