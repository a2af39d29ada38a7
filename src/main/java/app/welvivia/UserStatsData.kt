/*
 * Energy and CO2 totals as display strings; values default to "0" and both flags to false.
 */
package app.welvivia

data class UserStatsData(
    val totalKwhTitle: String,
    val totalKwh: String = "0",
    val co2SavedTitle: String,
    val co2Saved: String = "0",
    val showData: Boolean = false,
    val isFleetAccount: Boolean = false
)
