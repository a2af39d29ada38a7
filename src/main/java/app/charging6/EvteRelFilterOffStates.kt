/*
 * Values that mean a filter is off; EvteRelFilterState adds no query fragment for a field equal to
 * its value here.
 */
package app.charging6

data class EvteRelFilterOffStates(
    val soldabexOnly: Boolean = false,
    val operators: Set<String> = setOf(),
    val socketTypes: Set<SocketType> = setOf(),
    val speedRange: IntRange = IntRange(0, 5000),
    val accessTypes: Set<AuthMethod> = setOf(),
    val minimumChargePointCount: Int = 0
)
