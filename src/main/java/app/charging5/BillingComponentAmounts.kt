package app.charging5

import app.money.Money
import app.money.MoneyFormatter
import app.payment.BillingType
import app.payment.PaymentBillingComponent

/**
 * The amount that [map] takes from the first billing component of [billingComponentType], or null
 * when the receipt has none of that type.
 */
internal fun List<PaymentBillingComponent>.findAmount(
    billingComponentType: BillingType,
    map: (PaymentBillingComponent) -> Money
): Money? = firstOrNull { it.type == billingComponentType }?.let(map)

internal fun Money.toMoneyText(moneyFormatter: MoneyFormatter): String = moneyFormatter.format(this)
