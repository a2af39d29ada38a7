/*
 * Holds one socket's pricing and speed data. socketType is derived from socketTypeName at
 * construction unless it is passed in.
 */
package app.charging6

data class Socket(
    val pk: Int,
    val socketTypeName: String,
    val isEjn: Boolean,
    val prices : List<PriceItem>,
    val priceIsFree: Boolean,
    val consumptionRatePrice: PriceItem.FeeItem.RateItem.ConsumptionRate?,
    val timeRatePrice: PriceItem.FeeItem.RateItem.TimeRate?,
    val idleTimeRatePrice: PriceItem.FeeItem.RateItem.ParkingTimeRate?,
    val connectionFeePrice: PriceItem.FeeItem.ConnectionFee?,
    val formattedPrices: FormattedSocketPrices,
    val appliedDiscountType: TariffType?,
    val speedInKw: Int,
    val speedCategory: ChargerSpeed,
    val additionalCosts: List<PriceItem>,
    val socketType: SocketType = SocketType.fromName(socketTypeName)
) {

    /**
     * True only when the socket is Ejn, is not flagged free, and has no price items. For example,
     * isEjn=true, priceIsFree=false and empty prices gives true, while adding one price item gives
     * false.
     */
    val isEjnFree: Boolean
        get() = isEjn && !priceIsFree && prices.isEmpty()

    /**
     * Names the rate field that getDominantRateType picks.
     */
    enum class RateType {
        CONSUMPTION, TIME, IDLE
    }
}
