package app.chargepoint

import app.charging6.PriceItem
import app.money.MoneyFormatter
import charging.pricing.CostType
import charging.pricing.SocketRatePriceItem

/** Maps pricing items into cost breakdown rows. */
class ChargeCostMapper(
    private val moneyFormatter: MoneyFormatter,
) {

    /** Returns a rate breakdown row for supported pricing item types. */
    fun toCostSummary(priceItem: PriceItem?): SocketRatePriceItem? {
        // Null and every item that is not a rate item produce no row, because the safe cast fails.
        val rateItem = priceItem as? PriceItem.FeeItem.RateItem ?: return null
        // Rate items other than these three subtypes also produce no row.
        val type = when (rateItem) {
            is PriceItem.FeeItem.RateItem.ConsumptionRateItem -> CostType.CONSUMPTION
            is PriceItem.FeeItem.RateItem.TimeRateItem -> CostType.TIME
            is PriceItem.FeeItem.RateItem.ParkingTimeRateItem -> CostType.PARKING_TIME
            else -> return null
        }
        return SocketRatePriceItem(
            type = type,
            cost = moneyFormatter.format(rateItem.money),
            rateUnit = rateItem.perUnit,
        )
    }
}
