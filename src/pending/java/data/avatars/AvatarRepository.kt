package data.avatars

import app.auth2.CollectableMilestone
import data.apollo.ApolloItemFetcher
import data.apollo.LocalAvatarsDataSource

class AvatarRepository(
    private val remoteDataSource: ApolloItemFetcher,
    private val localDataSource: LocalAvatarsDataSource,
) {

    suspend fun fetchAvatars(): List<CollectableMilestone> {
        // A null fetch is saved as an empty list; callers always get the list read back from the
        // cache, not the fetch itself.
        val remoteAvatars = remoteDataSource.fetchItems() ?: emptyList()
        localDataSource.saveAvatars(remoteAvatars)

        return localDataSource.getCachedAvatars()
    }

    fun getCachedAvatars(): List<CollectableMilestone> = localDataSource.getCachedAvatars()
}
