/*
 * Holds a card payment method: the shared PaymentMethod fields plus network, card number, expiry
 * month and expiry year, all as strings.
 */
package paymentmethod

data class CardPaymentMethod(
    override val id: Int,
    override val provider: String?,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val cardPaymentNetwork: CardPaymentNetwork,
    val cardNumber: String,
    val cardExpiryMonth: String,
    val cardExpiryYear: String
) : PaymentMethod
