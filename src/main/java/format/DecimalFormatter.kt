package format

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats a total for the stats rows, rounded half up to at most two decimal places.
 */
object DecimalFormatter {
    fun format(value: Double): String =
        DecimalFormat("0.##").apply { roundingMode = RoundingMode.HALF_UP }.format(value)
}
