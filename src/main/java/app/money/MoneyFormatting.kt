/*
 * Turns a Money into a currency string for the device's default locale, converting minor units to
 * a major amount and capping the fraction digits shown.
 */
package app.money

import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import android.icu.util.Currency
import java.util.Locale
import kotlin.math.pow

fun Money.formatMoney(): String {
    val locale = Locale.getDefault()
    // Returns an empty string when the locale's currency format is not a DecimalFormat.
    val numberFormat = NumberFormat.getCurrencyInstance(locale) as? DecimalFormat ?: return ""
    val currency = Currency.getInstance(isoCode)

    val actualAmount = when (this) {
        is Money.MajorUnit -> amount
        is Money.MinorUnit -> {
            // Without a conversion, MinorUnit(1234, "GBP") divides by 10 to the power of GBP's
            // default fraction digits, 2, giving 1234 / 100 = 12.34.
            amount / (minorUnitConversion?.toDouble() ?: (10.0.pow(currency.defaultFractionDigits)))
        }
    }

    val fractionDigits = when (this) {
        is Money.MajorUnit -> currency.defaultFractionDigits
        is Money.MinorUnit -> decimalDigits ?: currency.defaultFractionDigits
    }

    numberFormat.maximumFractionDigits = fractionDigits
    numberFormat.currency = currency
    return numberFormat.format(actualAmount)
}
