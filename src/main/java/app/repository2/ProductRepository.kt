package app.repository2

import app.payment.Transactions
import checkout.CheckoutLocalSource
import checkout.DetailsRepository

class ProductRepository(
    private val remoteSource: DetailsRepository,
    private val localSource: CheckoutLocalSource,
) {
    suspend fun fetchLatest(): Transactions? {
        val fetched = remoteSource.fetchFields()
        if (fetched != null) {
            localSource.saveTransactions(fetched)
        }
        return fetched
    }

    suspend fun fetchAndMerge(forceRefresh: Boolean): Transactions? {
        if (forceRefresh) {
            clearLocal()
        }
        // The count of locally stored items is sent as the page, so clearing first restarts paging
        // from zero.
        val page = localSource.getItems().size
        val fetched = remoteSource.fetchFields(offset = page)
        if (fetched == null) {
            return null
        }
        val current = localSource.getTransactions()
        if (current != null) {
            // Stored payments come first, so for a duplicate id the stored entry is kept and the
            // fetched one dropped.
            val merged = current.payments
                .plus(fetched.payments)
                .distinctBy { it.id }
            localSource.saveTransactions(fetched.copy(payments = merged))
        } else {
            localSource.saveTransactions(fetched)
        }
        return localSource.getTransactions()
    }

    fun clearLocal() {
        localSource.clear()
    }
}
