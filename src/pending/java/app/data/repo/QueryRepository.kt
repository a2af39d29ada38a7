package app.data.repo

import app.graphql3.ExperimentalFeaturesQuery
import app.graphql3.ToggleExperimentalFeatureMutation
import experiments.DorbeLorItem
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.result.awaitTransformed
import app.result.transformFlow
import o6.e
import o6.g

class QueryRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * A response without data gives null rather than an empty list.
     */
    suspend fun fetchItems(): List<DorbeLorItem>? {
        // Runs the query on the io dispatcher.
        return withContext(dispatcherProvider.io) {
            juicyApolloClient
                .getApolloClient()
                .query(ExperimentalFeaturesQuery())
                .awaitTransformed {
                    it.data?.toItems()
                }.getOrNull()
        }
    }


    /**
     * Here a response without data throws in the transform instead of giving null.
     */
    fun observeItems(fetchPolicy: FetchPolicy): Flow<List<DorbeLorItem>> {
        return juicyApolloClient.getApolloClient()
            .query(ExperimentalFeaturesQuery())
            .g(fetchPolicy)
            .toFlow()
            .transformFlow { it.data!!.toItems() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Sends the toggle mutation and emits its success flag. Each collection of the flow starts the
     * call again.
     */
    fun observeFlag(id: String, enabled: Boolean): Flow<Boolean> {
        return juicyApolloClient.getApolloClient()
            .mutation(ToggleExperimentalFeatureMutation(id, enabled))
            .e(true)
            .toFlow()
            .transformFlow { it.data!!.toBoolean() }
            .flowOn(dispatcherProvider.io)
    }
}
