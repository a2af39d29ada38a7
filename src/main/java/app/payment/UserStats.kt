package app.payment

/**
 * The user's lifetime charging totals from the user-stats query, and whether the active account
 * is a fleet driver's.
 */
data class UserStats(
    val totalKwh: Double,
    val co2Saved: Double,
    val isFleetAccount: Boolean,
)
