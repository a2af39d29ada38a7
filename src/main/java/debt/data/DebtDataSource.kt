/*
 * Fetches the user's stats over the network on the IO dispatcher. The query uses the NetworkOnly
 * policy, so it skips Apollo's normalized cache. The response is mapped by mapToDebtWarning, and
 * getOrNull turns a failed result into null.
 */
package debt.data

import app.payment.UserStats
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.graphql3.UserStatsQuery
import kotlinx.coroutines.withContext
import result.awaitTransformed
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

class DebtDataSource(
  private val juicyApolloClient: WebSocketRefresher,
  private val dispatcherProvider: DispatcherProvider,
) {
  suspend fun fetchDebt(): UserStats? =
    withContext(dispatcherProvider.io) {
      juicyApolloClient.apolloClient
        .query(UserStatsQuery())
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .awaitTransformed { response ->
          response.mapToDebtWarning()
        }
        .getOrNull()
    }
}
