/*
 * Holds the current balance fragment, a BigDecimal amount with its currency string, as filled by
 * CurrentBalanceFragmentAdapter.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
import java.math.BigDecimal

data class CurrentBalanceFragment(
    val currentBalance: CurrentBalance
) : Fragment.Data {
    data class CurrentBalance(
        val amount: BigDecimal,
        val currency: String
    )
}
