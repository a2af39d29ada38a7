/*
 * Turns a user stats query response into UserStats, or returns null. Response errors are checked
 * first. Otherwise the fleet flag, the stats and the user must all be present, and missing kWh or
 * CO2 values become 0.0.
 */
package debt.data

import app.api.firstTransformedNonNull
import app.payment.UserStats
import app.graphql3.UserStatsQuery
import com.apollographql.apollo.api.ApolloResponse

internal fun ApolloResponse<UserStatsQuery.Data>.mapToDebtWarning(): UserStats? {
  val userStats = data?.getUserStats()
  val hasDonlge = data?.getMe()?.getActiveAccount()?.getIsFleetDriver()
  val userMe = data?.getMe()
  val errors = this.errors

  return when {
    errors != null -> {
      // The lambda returns null for every error, so this branch gives no UserStats.
      errors.firstTransformedNonNull {
        null
      }
    }
    hasDonlge != null && userStats != null && userMe != null -> UserStats(
      totalKwh = userStats.getTotalKwh() ?: 0.0,
      co2Saved = userStats.getCo2Saved() ?: 0.0,
      isFleetAccount = hasDonlge,
    )
    else -> null
  }
}
