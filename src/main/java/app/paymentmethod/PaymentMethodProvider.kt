package app.paymentmethod

/**
 * The providers a stored payment method is parsed by, matched on the server's provider name.
 * The code gives no provider names, so each answers to its own name.
 */
enum class PaymentMethodProvider {
    CARD,
    KRAKEN,
    PAYPAL,
    LINK,
    UNKNOWN;

    val providerName: String get() = name
}
