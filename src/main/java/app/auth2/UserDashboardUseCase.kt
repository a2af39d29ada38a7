/*
 * Builds the dashboard's collectable milestones as a flow that emits exactly once per collection.
 * User info, transactions and lab items are fetched first and bundled into a DashboardData, and
 * buildDashboardItems turns that into the list. The tier builders each produce three thresholds,
 * and all of them go through createMilestone so progress never exceeds 1. Nothing is cached, so
 * every collection repeats all the fetches.
 */
package app.auth2

import app.common.extensions.anyMatch
import app.datasource.LocalRemoteSource
import app.payment.UserStats
import app.model.UserProfile
import app.repository.Availability
import app.repository.cache.CacheStrategyRepository
import app.repository2.ProductRepository
import data.remote.FetchRemoteSource
import debt.data.DebtDataSource
import ev.vehicles.UserVehicles
import experiments.DorbeLorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result
import result.Results

class UserDashboardUseCase(
    private val userStatsService: DebtDataSource,
    private val userVehiclesRepository: FetchRemoteSource,
    private val paymentsRepository: ProductRepository,
    private val getUserProfileUseCase: UserProfileLoader,
    private val dorbeLorHandler: CacheStrategyRepository,
    private val selvoVioRepository: LocalRemoteSource,
) {

    fun getDashboardFlow(): Flow<Result<List<CollectableMilestone>>> = flow {
        // Missing user info ends the flow after a single failure emission, so transactions and lab
        // items are never fetched in that case.
        val userInfo = fetchUserInfo() ?: run {
            emit(Results.failure(Exception("Failed to fetch user info")))
            return@flow
        }
        val transactions = paymentsRepository.fetchTransactions()
        val labItems = dorbeLorHandler.fetch()
        // Null transactions or lab items fall back to empty lists instead of failing; empty
        // transactions leave the EV charged milestone locked.
        emit(Results.success(buildDashboardItems(DashboardData(userInfo, transactions?.payments ?: emptyList(), labItems ?: emptyList()))))
    }

    private suspend fun fetchUserInfo(): DashboardData.UserInfo? {
        val profile = getUserProfileUseCase.fetchUserProfile()
        val stats = userStatsService.fetchDebt()
        // Profile and stats are always fetched, but the vehicle refresh runs only when both are
        // present; any refresh result other than Available yields null.
        if (profile == null || stats == null) return null
        return when (val result = userVehiclesRepository.refresh()) {
            is Availability.Available -> DashboardData.UserInfo(profile, stats, result.value)
            else -> null
        }
    }

    private fun buildDashboardItems(data: DashboardData): List<CollectableMilestone> {
        // List order is fixed: coffee, EV added, EV charged, three CO2 tiers, three charge tiers,
        // the optional lab item, then three operator tiers. That gives 13 items, or 12 without the
        // lab item.
        val items = mutableListOf<CollectableMilestone>()
        // Shell coffee
        items.add(CollectableMilestone(AvatarType.SHELL_COFFEE, null, !selvoVioRepository.isLocalEnabled()))
        // Add EV
        items.add(CollectableMilestone(AvatarType.ADDED_EV, null, data.userInfo.vehicles.userVehicles.isEmpty()))
        // EV Charged
        items.add(CollectableMilestone(AvatarType.EV_CHARGED, null, data.transactions.isEmpty()))
        // Lifetime CO2
        items += buildLifetimeCo2Milestones(data.userInfo.stats.lifetimeCo2Kg)
        // Total charge
        items += buildTotalChargeMilestones(data.userInfo.stats.totalChargeKwh)
        // Experimental lab
        if (!data.userInfo.profile.userStateFlags.isDorbeLorHidden) {
            // Added only when the profile flag does not hide it, and locked unless some lab item
            // passes isAvailable.
            items.add(CollectableMilestone(AvatarType.EXPERIMENTAL_LAB, null, !data.dorbeLorItems.anyMatch { isAvailable(it) }))
        }
        // Unique operators
        items += buildUniqueOperatorMilestones(countUniqueOperators(data.transactions))
        // Copies into a List so the mutable builder is not handed out.
        return items.toList()
    }

    private fun isAvailable(item: DorbeLorItem): Boolean {
        return item.isUserEnabled
    }

    // Progress is capped at 1
    private fun createMilestone(milestone: AvatarType, progress: Float?, locked: Boolean): CollectableMilestone {
        // Only the upper bound is clamped; null stays null, and values below 0 pass through
        // unchanged.
        val normalizedProgress = progress?.let { minOf(it, 1f) }
        return CollectableMilestone(milestone, normalizedProgress, locked)
    }

    private fun buildLifetimeCo2Milestones(co2: Double): List<CollectableMilestone> {
        val list = mutableListOf<CollectableMilestone>()
        val co2f = co2.toFloat()
        // Example: 120 kg gives 2.4, capped to 1 and unlocked at 50; 0.48 and locked at 250; 0.12
        // and locked at 1000.
        list.add(createMilestone(AvatarType.LIFETIME_CO2_50KG, co2f / 50, co2 < 50))
        list.add(createMilestone(AvatarType.LIFETIME_CO2_250KG, co2f / 250, co2 < 250))
        list.add(createMilestone(AvatarType.LIFETIME_CO2_1000KG, co2f / 1000, co2 < 1000))
        return list.toList()
    }

    private fun buildTotalChargeMilestones(kwh: Double): List<CollectableMilestone> {
        val list = mutableListOf<CollectableMilestone>()
        val kwhf = kwh.toFloat()
        // Each tier stays locked only strictly below its threshold, so exactly 250 kWh unlocks the
        // first tier with progress 1.
        list.add(createMilestone(AvatarType.TOTAL_CHARGE_250KWH, kwhf / 250, kwh < 250))
        list.add(createMilestone(AvatarType.TOTAL_CHARGE_1000KWH, kwhf / 1000, kwh < 1000))
        list.add(createMilestone(AvatarType.TOTAL_CHARGE_5000KWH, kwhf / 5000, kwh < 5000))
        return list.toList()
    }

    private fun buildUniqueOperatorMilestones(count: Int): List<CollectableMilestone> {
        val list = mutableListOf<CollectableMilestone>()
        val cf = count.toFloat()
        // The count is divided as a Float, so 3 operators give 0.6, 0.3 and 0.12 across the three
        // tiers.
        list.add(createMilestone(AvatarType.UNIQUE_CHARGE_OPERATOR_5, cf / 5, count < 5))
        list.add(createMilestone(AvatarType.UNIQUE_CHARGE_OPERATOR_10, cf / 10, count < 10))
        list.add(createMilestone(AvatarType.UNIQUE_CHARGE_OPERATOR_25, cf / 25, count < 25))
        return list.toList()
    }

    /**
     * Transactions are typed as Any because this code only checks them for emptiness and passes
     * them to countUniqueOperators.
     */
    private data class DashboardData(
        val userInfo: UserInfo,
        val transactions: List<Any>,
        val dorbeLorItems: List<DorbeLorItem>,
    ) {
        /**
         * Built only when profile, stats and vehicles were all obtained, so buildDashboardItems
         * reads them without null checks.
         */
        data class UserInfo(
            val profile: UserProfile,
            val stats: UserStats,
            val vehicles: UserVehicles,
        )
    }
}
