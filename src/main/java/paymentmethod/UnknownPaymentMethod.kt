/*
 * Holds only the shared PaymentMethod fields, for a method that has no extra details.
 */
package paymentmethod

data class UnknownPaymentMethod(
    override val id: Int,
    override val provider: String?,
    override val isPreferred: Boolean,
    override val isActivated: Boolean
) : PaymentMethod
