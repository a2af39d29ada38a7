/*
 * Converts a payment status into a receipt state. Cancelled and finalised payments both count as
 * ready.
 */
package app.welvivia

import app.payment.PaymentInfo.PaymentStatus

enum class ReceiptStatus {
    READY, PENDING, UNKNOWN;

    companion object {
        fun fromInvoiceStatus(status: PaymentStatus): ReceiptStatus =
            when (status) {
                PaymentStatus.CANCELLED -> READY
                PaymentStatus.FINALISED -> READY
                PaymentStatus.PENDING -> PENDING
                PaymentStatus.UNKNOWN -> UNKNOWN
            }
    }
}
