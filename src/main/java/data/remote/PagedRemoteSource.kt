/*
 * Passes an id, an optional key and a value straight to StationRepository.fetchStation.
 */
package data.remote

import app.repository.StationRepository

class PagedRemoteSource(private val remoteDataSource: StationRepository) {
    suspend fun fetchItems(id: Int, key: String?, value: String) = remoteDataSource.fetchStation(
        id,
        key,
        value,
    )
}
