/*
 * Triggers a product fetch on ProductRepository and exposes that repository's product flow for
 * observers.
 */
package app.evterel.repository

import app.juicy.products.ProductRepository
import co.touchlab.kermit.Logger

class SyncRepository(
    private val dataSource: ProductRepository
) {

    suspend fun syncData() {
        try {
            dataSource.fetchProducts()
        } catch (e: Exception) {
            Logger.e(e) { "Sync operators failed" }
        }
    }

    fun observeData() = dataSource.observeProducts()
}
