package app.charging.graphql

import java.math.BigDecimal

/**
 * Both amount and currency are non-null. MoneyAdapter requires both keys.
 */
data class CurrentBalanceFragment(
    val currentBalance: CurrentBalance
) : i6.H_2.a_2 {
    data class CurrentBalance(
        val amount: BigDecimal,
        val currency: String
    )
}
