package debt.data

import app.api.firstTransformedNonNull
import app.payment.DebtWarning
import app.graphql3.UserStatsQuery
import i6.ApolloResponse

/**
 * Errors win over data. A warning is built only when the fleet-driver flag, userStats and me are
 * all present. Missing totals become 0.0, so totalKwh null with co2Saved 1.5 gives 0.0 and 1.5.
 */
internal fun ApolloResponse<UserStatsQuery.Data>.mapToDebtWarning(): DebtWarning? {
  val userStats = data?.userStats
  val hasDonlge = data?.me?.activeAccount?.isFleetDriver
  val userMe = data?.me
  val errors = this.errors

  return when {
    errors != null -> {
      errors.firstTransformedNonNull {
        null
      }
    }
    hasDonlge != null && userStats != null && userMe != null -> DebtWarning(
      totalKwh = userStats.totalKwh ?: 0.0,
      co2Saved = userStats.co2Saved ?: 0.0,
      hasDongle = hasDonlge,
    )
    else -> null
  }
}
