package app.charging6

import app.money.Money

/**
 * VAT and Other hold only display text. FeeItem subclasses also hold Money, which the pricing
 * helpers compare.
 */
sealed class PriceItem {
    data class VAT(val formattedValue: String) : PriceItem()
    data class Other(val formattedValue: String) : PriceItem()

    sealed class FeeItem : PriceItem() {
        abstract val money: Money

        data class ConnectionFee(
            val formattedValue: String,
            override val money: Money
        ) : FeeItem()

        /**
         * perUnit becomes the price suffix after a slash, as "/perUnit".
         */
        sealed class RateItem : FeeItem() {
            abstract val perUnit: String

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
