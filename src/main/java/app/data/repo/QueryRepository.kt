/*
 * Reads and toggles experimental features through the Apollo client held by the
 * WebSocketRefresher, moving the work to the IO dispatcher. fetchItems is a one-shot suspend call
 * that returns the mapped list or null through getOrNull. observeItems streams the query under a
 * cache policy chosen by the caller. observeFlag sends the toggle mutation without storing its
 * response. Both streaming methods wrap their results as Result.
 */
package app.data.repo

import app.graphql3.ExperimentalFeaturesQuery
import app.graphql3.ToggleExperimentalFeatureMutation
import experiments.DorbeLorItem
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import result.awaitTransformed
import result.Result
import result.transformFlow

class QueryRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun fetchItems(): List<DorbeLorItem>? {
        return withContext(dispatcherProvider.io) {
            juicyApolloClient
                .apolloClient
                .query(ExperimentalFeaturesQuery())
                .awaitTransformed {
                    // A null data ends as a null list, while toItems itself throws if a nested
                    // field is null.
                    it.data?.toItems()
                }.getOrNull()
        }
    }


    fun observeItems(fetchPolicy: FetchPolicy): Flow<Result<List<DorbeLorItem>>> {
        return juicyApolloClient.apolloClient
            .query(ExperimentalFeaturesQuery())
            .fetchPolicy(fetchPolicy)
            .toFlow()
            .transformFlow { it.data!!.toItems() }
            .flowOn(dispatcherProvider.io)
    }

    fun observeFlag(id: String, enabled: Boolean): Flow<Result<Boolean>> {
        return juicyApolloClient.apolloClient
            .mutation(ToggleExperimentalFeatureMutation(id, enabled))
            .doNotStore(true)
            .toFlow()
            .transformFlow { it.data!!.toBoolean() }
            .flowOn(dispatcherProvider.io)
    }
}
