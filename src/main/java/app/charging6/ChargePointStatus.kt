/*
 * Maps each charge point status to a display title key, and builds a filter expression that
 * matches features whose current_status is one of the status's API values.
 */
package app.charging6

import app.evterel.toApiStatuses
import app.strings.TranslationKey

enum class ChargePointStatus {
    AVAILABLE,
    OCCUPIED,
    OUT_OF_ORDER,
    OBSTRUCTED,
    NO_DATA;

    val mapValue: TranslationKey?
        get() = when (this) {
            AVAILABLE -> TranslationKey.MapInfoAvailableTitle
            OCCUPIED -> TranslationKey.MapInfoOccupiedTitle
            OUT_OF_ORDER -> TranslationKey.OutOfOrder
            OBSTRUCTED -> TranslationKey.MapInfoObstructedTitle
            // NO_DATA has no title, so callers must handle a null key.
            NO_DATA -> null
        }

    val filterExpression : String
        get() = """
            [
                "in",
                ["get", "current_status"],
                ["literal", [${toApiStatuses().joinToString { "\"${it.rawValue}\"" }}]]
         ]
            """.trimIndent()
}
