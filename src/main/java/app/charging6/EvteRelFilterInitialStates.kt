package app.charging6

/**
 * Same as the off states, except soldabexOnly is on by default.
 */
data class EvteRelFilterInitialStates(
    val soldabexOnly: Boolean = true,
    val operators: Set<String> = setOf(),
    val socketTypes: Set<SocketType> = setOf(),
    val speedRange: IntRange = IntRange(0, 5000),
    val accessTypes: Set<AuthMethod> = setOf(),
    val minimumChargePointCount: Int = 0
)
