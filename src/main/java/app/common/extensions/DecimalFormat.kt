package app.common.extensions

import java.util.Locale

/**
 * The value with the given number of decimal places, in the default locale.
 */
fun formatDecimal(value: Double, decimals: Int): String =
    String.format(Locale.getDefault(), "%.${decimals}f", value)
