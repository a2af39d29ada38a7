/*
 * Forwards observation of a single favourite by id to FavouriteRepository.
 */
package data.remote

import app.repository.FavouriteRepository

class IdRemoteSource(private val remoteDataSource: FavouriteRepository) {
    fun observeItem(id: Int) = remoteDataSource.observeFavourite(id)
}
