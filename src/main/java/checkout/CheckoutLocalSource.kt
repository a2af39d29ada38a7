package checkout

import app.payment.FailedPaymentItem
import app.payment.Transactions

/**
 * The payments fetched so far, held for this process only.
 */
class CheckoutLocalSource {
    private var transactions: Transactions? = null

    fun getTransactions(): Transactions? = transactions

    fun getItems(): List<FailedPaymentItem> = transactions?.payments.orEmpty()

    fun saveTransactions(transactions: Transactions) {
        this.transactions = transactions
    }

    fun clear() {
        transactions = null
    }
}
