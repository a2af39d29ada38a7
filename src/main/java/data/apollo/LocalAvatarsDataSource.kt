package data.apollo

import cardorders.RfidCardOrder

/**
 * Holds the last fetched card orders in memory; empty until the first save.
 */
class LocalAvatarsDataSource {
    private var cached: List<RfidCardOrder> = emptyList()

    fun saveAvatars(orders: List<RfidCardOrder>) {
        cached = orders
    }

    fun getCachedAvatars(): List<RfidCardOrder> = cached
}
