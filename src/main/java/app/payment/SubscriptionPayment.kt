/*
 * Holds one operator subscription charge with a summary text. Its endDate is nullable, unlike the
 * charging and receipt types.
 */
package app.payment

import app.money.Money
import kotlinx.datetime.Instant

data class SubscriptionPayment(
    override val id: Int,
    val money: Money,
    override val startDate: Instant,
    override val paymentInfo: PaymentInfo?,
    val endDate: Instant?,
    val isLastPeriod: Boolean,
    val logoUrl: String,
    val operatorName: String,
    val subscriptionSummary: String,
) : FailedPaymentItem
