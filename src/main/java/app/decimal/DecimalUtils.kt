package app.decimal

import java.math.BigDecimal
import java.math.MathContext

object DecimalUtils {
    /** Rounds [value] to the 16 significant digits that a Double carries. */
    fun round(value: BigDecimal): BigDecimal = value.round(MathContext.DECIMAL64)
}
