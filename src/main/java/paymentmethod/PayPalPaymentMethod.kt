/*
 * Holds a PayPal payment method: the shared fields, a nullable identifier and a required Stripe
 * type string.
 */
package paymentmethod

data class PayPalPaymentMethod(
    override val id: Int,
    override val provider: String?,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val identifier: String?,
    val stripePaymentMethodType: String
) : PaymentMethod
