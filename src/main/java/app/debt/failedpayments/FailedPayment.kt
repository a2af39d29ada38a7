package app.debt.failedpayments

import app.money.Money

/**
 * One unsettled payment as the failed-payments list shows it: the payment's date, operator logo,
 * what it was for, a line of detail and the amount owed.
 */
data class FailedPayment(
    val paymentId: Int,
    val statusText: String,
    val logoUrl: String,
    val headline: String,
    val subHeadline: String,
    val price: Money,
)
