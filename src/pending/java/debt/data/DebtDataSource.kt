package debt.data

import app.payment.DebtWarning
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.graphql3.UserStatsQuery
import kotlinx.coroutines.withContext
import network.awaitTransformed
import o6.FetchPolicy
import o6.fetchPolicy

class DebtDataSource(
  private val juicyApolloClient: WebSocketRefresher,
  private val dispatcherProvider: DispatcherProvider,
) {
  /**
   * Runs on the IO dispatcher and asks the network only, so a cached result is never used. A
   * failed request gives null, the same as no debt.
   */
  suspend fun fetchDebt(): DebtWarning? =
    withContext(dispatcherProvider.io) {
      juicyApolloClient.apolloClient
        .s(UserStatsQuery())
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .awaitTransformed { response ->
          response.mapToDebtWarning()
        }
        .getOrNull()
    }
}
