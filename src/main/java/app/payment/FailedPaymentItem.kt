package app.payment

import kotlinx.datetime.Instant

/**
 * A payment of the history list: a charging receipt, a credit or a subscription period.
 */
interface FailedPaymentItem {
    val id: Int
    val startDate: Instant
    val paymentInfo: PaymentInfo?
}
