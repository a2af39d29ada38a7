/*
 * Pairs each unit system with its exact stored label; fromLabel returns null for any unmatched
 * label.
 */
package app.units

enum class UnitSystem(val string: String) {
    METRIC("metric"),
    IMPERIAL("imperial");

    companion object {
        fun fromLabel(value: String): UnitSystem? {
            return entries.firstOrNull { it.string == value }
        }
    }
}
