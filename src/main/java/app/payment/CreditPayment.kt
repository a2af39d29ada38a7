/*
 * A credit payment item holding only the shared FailedPaymentItem fields and its amount.
 */
package app.payment

import app.money.Money
import kotlinx.datetime.Instant

data class CreditPayment(
    override val id: Int,
    val money: Money,
    override val startDate: Instant,
    override val paymentInfo: PaymentInfo?,
) : FailedPaymentItem
