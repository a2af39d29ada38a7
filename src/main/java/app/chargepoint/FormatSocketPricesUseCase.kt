/*
 * Builds the formatted price summary for a socket. The mapper turns the consumption, time and
 * parking rates into cost summaries, and the money formatter handles the connection fee. The
 * resulting strings go into one FormattedSocketPrices value.
 */
package app.chargepoint

import app.charging6.FormattedSocketPrices
import app.charging6.PriceItem.FeeItem.ConnectionFee as ConnectionFeeItem
import app.charging6.PriceItem.FeeItem.RateItem.ConsumptionRate as ConsumptionRateItem
import app.charging6.PriceItem.FeeItem.RateItem.ParkingTimeRate as ParkingTimeRateItem
import app.charging6.PriceItem.FeeItem.RateItem.TimeRate as TimeRateItem
import app.common.extensions.isNotZero
import app.money.MoneyFormatter

class FormatSocketPricesUseCase(
    private val moneyFormatter: MoneyFormatter,
    private val getSocketRatePriceItemUseCase: ChargeCostMapper,
) {
    fun createPriceInfo(
        consumption: ConsumptionRateItem?,
        time: TimeRateItem?,
        idle: ParkingTimeRateItem?,
        connectionFee: ConnectionFeeItem?,
    ): FormattedSocketPrices {
        // Each rate item is passed through as it is, null included, so how an absent rate appears
        // is decided by the mapper.
        val consumptionRate = getSocketRatePriceItemUseCase.toCostSummary(consumption)
        val timeRate = getSocketRatePriceItemUseCase.toCostSummary(time)
        val idleTimeRate = getSocketRatePriceItemUseCase.toCostSummary(idle)
        val connectionFeeString = connectionFee?.run {
            // The fee string stays null when there is no fee item, when the item has no money, or
            // when isNotZero rejects its amount as a Double. A zero fee therefore looks the same
            // as a missing one.
            money?.takeIf { it.amount.toDouble().isNotZero() }?.let {
                moneyFormatter.format(it)
            }
        }

        return FormattedSocketPrices(
            consumptionRate = consumptionRate,
            timeRate = timeRate,
            idleTimeRate = idleTimeRate,
            connectionFee = connectionFeeString
        )
    }
}
