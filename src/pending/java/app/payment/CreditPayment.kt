package app.payment

import app.money.Money
import sq.h_2

/**
 * The smallest FailedPaymentItem: it has only an id, an amount, a start date and optional payment
 * info, with no end date.
 */
data class CreditPayment(
    override val id: Int,
    val money: Money,
    override val startDate: h_2,
    override val paymentInfo: PaymentInfo?,
) : FailedPaymentItem
