package app.payment

import app.money.Money
import sq.h_2

/**
 * endDate is nullable here, unlike ChargingPayment and ReceiptDetail.
 */
data class SubscriptionPayment(
    override val id: Int,
    val money: Money,
    override val startDate: h_2,
    override val paymentInfo: PaymentInfo?,
    val endDate: h_2?,
    val isLastPeriod: Boolean,
    val logoUrl: String,
    val operatorName: String,
    val subscriptionSummary: String,
) : FailedPaymentItem
