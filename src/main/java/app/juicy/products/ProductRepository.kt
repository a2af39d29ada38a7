/*
 * Turns display operators from AllDisplayOperatorsQuery into OperatorSummary lists. fetchProducts
 * runs the query network-only and returns nothing. observeProducts watches the same query
 * cache-first and emits a mapped list for each response.
 */
package app.juicy.products

import app.charging6.OperatorSummary
import app.graphql3.AllDisplayOperatorsQuery
import app.session2.WebSocketRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch

class ProductRepository(
    private val juicyApolloClient: WebSocketRefresher
) {

    suspend fun fetchProducts() {
        withContext(Dispatchers.IO) {
            val query = AllDisplayOperatorsQuery()
            // The response from execute is not returned to the caller.
            juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        }
    }

    fun observeProducts(): Flow<List<OperatorSummary>> {
        val query = AllDisplayOperatorsQuery()
        return juicyApolloClient.apolloClient.query(query)
            .fetchPolicy(FetchPolicy.CacheFirst)
            .watch()
            .mapNotNull {
                // mapNotNull skips any emission whose data is null or has no allDisplayOperators.
                val productsData = it.data as AllDisplayOperatorsQuery.Data?
                productsData?.toProducts()
            }
    }

    private fun AllDisplayOperatorsQuery.Data.toProducts(): List<OperatorSummary>? {
        // Null edges and null nodes are dropped before mapping. A null pk makes the !! throw, and
        // a null isEjn becomes soldabex false.
        return allDisplayOperators?.edges?.mapNotNull { it?.node }?.map { node ->
            OperatorSummary(
                pk = node.pk!!.toString(),
                name = node.name,
                soldabex = node.isEjn ?: false
            )
        }
    }
}
