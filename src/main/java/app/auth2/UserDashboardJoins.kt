package app.auth2

import app.model.UserStateFlags
import app.payment.ChargingPayment
import app.payment.UserStats
import app.repository2.ProductRepository
import kotlinx.coroutines.flow.Flow
import result.Result

/** The sign-in check, under the name the avatars view model takes it by. */
typealias IsAuthenticatedUseCase = UserSessionChecker

/** The collectable milestones, under the property name the avatars view model reads. */
val UserDashboardUseCase.dashboardFlow: Flow<Result<List<CollectableMilestone>>> get() = getDashboardFlow()

/** The latest page of payments. */
suspend fun ProductRepository.fetchTransactions() = fetchLatest()

val UserStats.lifetimeCo2Kg: Double get() = co2Saved

val UserStats.totalChargeKwh: Double get() = totalKwh

/** The profile carries no flag that hides the lab, so it is never hidden. */
val UserStateFlags.isDorbeLorHidden: Boolean get() = false

/** The operators the driver has charged with: a charge names its operator by its logo alone. */
internal fun countUniqueOperators(transactions: List<Any>): Int =
    transactions.filterIsInstance<ChargingPayment>().map { it.logoUrl }.filter { it.isNotEmpty() }.distinct().size
