package data.avatars

import cardorders.RfidCardOrder
import data.apollo.ApolloItemFetcher
import data.apollo.LocalAvatarsDataSource

class AvatarRepository(
    private val remoteDataSource: ApolloItemFetcher,
    private val localDataSource: LocalAvatarsDataSource,
) {

    suspend fun fetchAvatars(): List<RfidCardOrder> {
        // A failed (null) fetch keeps the cached list; callers always get the list read back from the
        // cache, not the fetch itself.
        val remoteAvatars = remoteDataSource.fetchItems() ?: return localDataSource.getCachedAvatars()
        localDataSource.saveAvatars(remoteAvatars)

        return localDataSource.getCachedAvatars()
    }

    fun getCachedAvatars(): List<RfidCardOrder> = localDataSource.getCachedAvatars()
}
