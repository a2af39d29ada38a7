/*
 * Converts a pricing item into a typed rate row, formatting its money through MoneyFormatter and
 * passing the per-unit text through unchanged; only three rate kinds produce a row.
 */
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
        // Null and non-rate items both fail the safe cast and return null.
        val rateItem = priceItem as? PriceItem.FeeItem.RateItem ?: return null
        // Any other RateItem subtype returns null from inside the when, so no row is built.
        val type = when (rateItem) {
            is PriceItem.FeeItem.RateItem.ConsumptionRate -> CostType.CONSUMPTION
            is PriceItem.FeeItem.RateItem.TimeRate -> CostType.TIME
            is PriceItem.FeeItem.RateItem.ParkingTimeRate -> CostType.PARKING_TIME
            else -> return null
        }
        return SocketRatePriceItem(
            type = type,
            valueLabel = moneyFormatter.format(rateItem.money),
            unitLabel = rateItem.perUnit,
        )
    }
}
