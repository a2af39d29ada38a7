package app.vouchers

import app.money.Money

/**
 * The account's vouchers and credit balance.
 */
data class VouchersAndCredit(val credit: Money?)

/**
 * None of the app's backend operations reads a credit balance, so there is nothing to fetch: the
 * dashboard shows its vouchers row without an amount.
 */
class VouchersAndCreditService {
    suspend fun fetchVouchersAndCredit(): VouchersAndCredit? = null
}
