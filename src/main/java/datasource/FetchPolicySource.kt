/*
 * Exposes the remote source's stream observed with the cache-and-network fetch policy, built once
 * at construction.
 */
package datasource

import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo.cache.normalized.FetchPolicy
import remote.RemoteDataSource

class FetchPolicySource constructor(
    remoteDataSource: RemoteDataSource
) {
    val source: Flow<*> = remoteDataSource
        .observe(fetchPolicy = FetchPolicy.CacheAndNetwork)
}
