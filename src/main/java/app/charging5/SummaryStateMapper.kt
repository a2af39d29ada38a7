/*
 * Turns UserStats into summary card data: CO2 saved and total kWh pass through DecimalFormatter,
 * titles come from translation keys, and the fleet flag is copied across.
 */
package app.charging5

import format.DecimalFormatter
import app.analytics2.StringFormatter
import app.welvivia.UserStatsData
import app.payment.UserStats
import app.strings.TranslationKey

fun UserStats.toSummaryState(
    electroResources: StringFormatter
): UserStatsData {
    val savedMassAmount = DecimalFormatter.format(co2Saved).toString()
    val savedMassText2 = electroResources.format(TranslationKey.UserStatsLifetimeCo2Title)
    val totalMassAmount = DecimalFormatter.format(totalKwh).toString()
    // showData is always true here, even when both amounts are zero.
    val hasAmount = true
    val massKwh =
        electroResources.format(TranslationKey.UserStatsTotalKwhTitle)
    return UserStatsData(
        totalKwhTitle = massKwh,
        totalKwh = totalMassAmount,
        co2SavedTitle = savedMassText2,
        showData = hasAmount,
        isFleetAccount = isFleetAccount,
        co2Saved = savedMassAmount
    )
}
