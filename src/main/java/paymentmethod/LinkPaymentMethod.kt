/*
 * Holds a Link payment method: the shared fields, a nullable identifier and a required Stripe type
 * string.
 */
package paymentmethod

data class LinkPaymentMethod(
    override val id: Int,
    override val provider: String?,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val identifier: String?,
    val stripePaymentMethodType: String
) : PaymentMethod
