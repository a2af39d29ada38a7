/*
 * One billing line: its type, with gross and tax amounts as Money.
 */
package app.payment

import app.money.Money

data class PaymentBillingComponent(
    val type: BillingType,
    val grossAmount: Money,
    val taxAmount: Money,
)
