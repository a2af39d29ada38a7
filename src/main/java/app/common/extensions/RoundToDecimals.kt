package app.common.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The value rounded half up to [decimalPlaces] places.
 */
fun Double.roundToDecimals(decimalPlaces: Int): Double =
    BigDecimal.valueOf(this).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
