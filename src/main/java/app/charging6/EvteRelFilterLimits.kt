/*
 * Default bounds and choices for the filter controls: speed steps, a label for the top speed, a
 * cap on selected operators, and the offered socket types, access types and charge point counts.
 * fullSpeedRange equals the off-state speedRange, which produces no speed query.
 */
package app.charging6

data class EvteRelFilterLimits(
    val fullSpeedRange: IntRange = IntRange(0, 5000),
    val speedRangeSteps: List<Int> = listOf(
        8, 22, 50, 75, 100, 150
    ),
    val speedRangeMaxLabel: String = "350+",
    val maxOperatorSelectionCount: Int = 20,
    val socketTypes: List<SocketType> = listOf(
        SocketType.CCS,
        SocketType.CHADEMO,
        SocketType.TYPE_1,
        SocketType.TYPE_2
    ),
    val accessTypes: List<AuthMethod> = listOf(
        AuthMethod.Minevo,
        AuthMethod.RenneLio,
        AuthMethod.LanveZo,
        AuthMethod.Contactless
    ),
    val minimumChargePointCounts: List<Int> = listOf(
        3, 4, 5, 6
    ),
    val minimumChargePointCountRange: IntRange = IntRange(0, 6)
)
