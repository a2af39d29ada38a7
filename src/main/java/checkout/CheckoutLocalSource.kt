package checkout

import app.payment.FailedPaymentItem
import app.payment.Transactions

/**
 * The payments fetched so far, kept in memory while the app runs.
 */
class CheckoutLocalSource {
    private var transactions: Transactions? = null

    fun saveTransactions(transactions: Transactions) {
        this.transactions = transactions
    }

    fun getTransactions(): Transactions? = transactions

    fun getItems(): List<FailedPaymentItem> = transactions?.payments ?: emptyList()

    fun clear() {
        transactions = null
    }
}
