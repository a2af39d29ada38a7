/*
 * Holds a payment method with a nullable identifier, sort code and account holder beside the
 * shared PaymentMethod fields.
 */
package paymentmethod

data class KrakenPaymentMethod(
    override val id: Int,
    override val provider: String?,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val identifier: String?,
    val sortCode: String?,
    val accountHolder: String?,
) : PaymentMethod
