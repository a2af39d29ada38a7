/*
 * Pairs a payment id, which may be null, with one of four statuses.
 */
package app.payment

data class PaymentInfo(
    val paymentId: Int?,
    val status: PaymentStatus,
) {
    enum class PaymentStatus {
        CANCELLED,
        FINALISED,
        PENDING,
        UNKNOWN,
    }
}
