/*
 * Represents money in one currency, either as a whole count of minor units held in a Long or as a
 * major-unit amount held in a Double. Comparison and addition work only between two values of the
 * same subclass with the same isoCode; any mismatch fails a require check with
 * IllegalArgumentException. compareTo checks the currency first, then hands off to the subclass's
 * compareAmount.
 */
package app.money

import app.charging.graphql.CurrencyDetails
import app.decimal.DecimalUtils
import java.math.BigDecimal

sealed class Money : Comparable<Money> {

    override fun compareTo(other: Money): Int {
        require(isoCode == other.isoCode) { "Currencies should be same." }
        return compareAmount(other)
    }

    protected abstract fun compareAmount(other: Money): Int
    abstract val amount: Number
    abstract val isoCode: String
    abstract val isZero: Boolean

    abstract operator fun plus(money: Money): Money

    data class MinorUnit(
        override val amount: Long,
        override val isoCode: String,
        val minorUnitConversion: Int? = null,
        val decimalDigits: Int? = null
    ) : Money() {

        constructor(
            amount: Int,
            isoCode: String,
            minorUnitConversion: Int? = null,
            decimalDigits: Int? = null
        ) : this(amount.toLong(), isoCode, minorUnitConversion, decimalDigits)

        /**
         * Takes isoCode, minorUnitConversion and decimalDigits from the given CurrencyDetails.
         */
        constructor(
            amount: Int,
            currencyDetails: CurrencyDetails,
        ) : this(amount.toLong(), currencyDetails.isoCode, currencyDetails.minorUnitConversion, currencyDetails.decimalDigits)

        override fun compareAmount(other: Money): Int {
            require(isoCode == other.isoCode) { "Currencies should be same." }
            // Same currency is not enough, so MinorUnit(100, "GBP") compared with MajorUnit(1.0,
            // "GBP") still throws.
            require(other is MinorUnit) {"Money should be ${MinorUnit::class.simpleName}"}
            return this.amount.compareTo(other.amount)
        }

        override val isZero: Boolean
            get() = this.amount == 0L

        override operator fun plus(money: Money): MinorUnit {
            require(isoCode == money.isoCode) { "Currencies should be same." }
            require(money is MinorUnit) {"Money should be ${MinorUnit::class.simpleName}"}
            // The sum keeps this value's minorUnitConversion and decimalDigits and ignores those
            // of money; Long addition wraps on overflow without an error.
            return MinorUnit(this.amount + money.amount, isoCode, minorUnitConversion, decimalDigits)
        }
    }

    data class MajorUnit(
        override val amount: Double,
        override val isoCode: String
    ) : Money() {

        /**
         * The BigDecimal goes through DecimalUtils.round before it becomes a Double.
         */
        constructor(
            amount: BigDecimal,
            isoCode: String
        ) : this(DecimalUtils.round(amount).toDouble(), isoCode)

        override fun compareAmount(other: Money): Int {
            require(isoCode == other.isoCode) { "Currencies should be same." }
            require(other is MajorUnit) {"Money should be ${MajorUnit::class.simpleName}"}
            return this.amount.compareTo(other.amount)
        }

        override val isZero: Boolean
            get() = this.amount == 0.0

        override operator fun plus(money: Money): Money {
            require(isoCode == money.isoCode) { "Currencies should be same." }
            require(money is MajorUnit) {"Money should be ${MajorUnit::class.simpleName}"}
            return copy(amount = this.amount + money.amount)
        }
    }

    companion object {
        /**
         * Because zero is a GBP MajorUnit, adding it to a MinorUnit or to another currency fails
         * the require checks.
         */
        val zero = MajorUnit(0.0, "GBP")
    }
}
