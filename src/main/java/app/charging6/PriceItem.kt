/*
 * Models a charger's price lines as a closed hierarchy. VAT and Other carry only display text,
 * while every FeeItem also carries a Money amount that the list extensions compare and choose by.
 * RateItem adds the unit a rate is charged per, and its three subclasses separate consumption,
 * time and parking-time pricing.
 */
package app.charging6

import app.money.Money

sealed class PriceItem {
    data class VAT(val formattedValue: String) : PriceItem()
    data class Other(val formattedValue: String) : PriceItem()

    /**
     * Only FeeItem subclasses expose money, so currency checks and cheapest-item selection ignore
     * VAT and Other.
     */
    sealed class FeeItem : PriceItem() {
        abstract val money: Money

        /** The connection fee, as the car's charger info names it. */
        typealias ConnectionFeeItem = ConnectionFee

        data class ConnectionFee(
            val formattedValue: String,
            override val money: Money
        ) : FeeItem()

        sealed class RateItem : FeeItem() {
            abstract val perUnit: String

            /** The rates, as the car's charger info names them. */
            typealias ConsumptionRateItem = ConsumptionRate
            typealias TimeRateItem = TimeRate
            typealias ParkingTimeRateItem = ParkingTimeRate

            data class ConsumptionRate(
                val formattedValue: String,
                override val money: Money,
                override val perUnit: String
            ) : RateItem()

            data class TimeRate(
                val formattedValue: String,
                override val money: Money,
                override val perUnit: String
            ) : RateItem()

            data class ParkingTimeRate(
                val formattedValue: String,
                override val money: Money,
                override val perUnit: String
            ) : RateItem()
        }
    }
}
