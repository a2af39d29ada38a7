/*
 * Delegates one suspend call to ItemRepository.loadItems and returns its result unchanged.
 */
package app.evterel.repository

import app.juicy.products.ItemRepository

class RemoteFetchRepository(
    private val remoteDataSource: ItemRepository,
) {
    suspend fun fetch() = remoteDataSource.loadItems()
}
