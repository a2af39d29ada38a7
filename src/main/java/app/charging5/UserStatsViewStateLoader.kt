/*
 * Fetches stats from the debt data source and maps them to summary card data. A null fetch result
 * yields null instead of a state.
 */
package app.charging5

import app.analytics2.StringFormatter
import app.welvivia.UserStatsData
import debt.data.DebtDataSource

class UserStatsViewStateLoader(
    private val electroResources: StringFormatter,
    private val userStatsService: DebtDataSource
) {

    suspend fun loadViewState(): UserStatsData? {
        val debt = userStatsService.fetchDebt() ?: return null
        return debt.toSummaryState(
            electroResources = electroResources
        )
    }
}
