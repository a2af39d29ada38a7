/*
 * Builds URL query fragments from the chosen filters. Each query method returns null when its
 * field matches the off state. queryParts and offQueryParts keep only the non-null fragments and
 * are computed once, at construction.
 */
package app.charging6

data class EvteRelFilterState(
    val soldabexOnly: Boolean,
    val operators: Set<String>,
    val socketTypes: Set<SocketType>,
    val speedRange: IntRange, // (min, max) in kW
    // capabilities parameter in the backend
    val accessTypes: Set<AuthMethod>,
    val minimumChargePointCount: Int
) {
    /**
     * Declared above queryParts and offQueryParts because their initializers call the query
     * methods, which read this; declared below them, it would still be null at that point.
     */
    private var offStates = EvteRelFilterOffStates()

    var queryParts: List<String> = listOf(
        soldabexQuery(),
        operatorGroupsQuery(),
        socketGroupsQuery(),
        speedRangeQuery(),
        capabilitiesQuery(),
        minimumChargePointCountQuery()
    ).filterNotNull()
        private set

    /**
     * Same fragments as queryParts, without the speed range.
     */
    var offQueryParts: List<String> = listOf(
        soldabexQuery(),
        operatorGroupsQuery(),
        socketGroupsQuery(),
        capabilitiesQuery(),
        minimumChargePointCountQuery()
    ).filterNotNull()
        private set

    fun soldabexQuery(): String? =
        if (soldabexOnly) "exclude_non_ejn_locations=$soldabexOnly" else null

    fun operatorGroupsQuery(): String? =
        if (operators != offStates.operators) {
            // Example: operators {A, B} gives operator_groups[]=A&operator_groups[]=B.
            operators.map { "operator_groups[]=$it" }.joinToString("&")
        } else null

    fun socketGroupsQuery(): String? =
        if (socketTypes != offStates.socketTypes) {
            socketTypes.map { "socket_groups[]=${it.displayName}" }.joinToString("&")
        } else null

    /**
     * Example: 50..150 gives min_charge_speed=50&max_charge_speed=150, while the default 0..5000
     * gives null.
     */
    fun speedRangeQuery(): String? =
        if (speedRange != offStates.speedRange) {
            "min_charge_speed=${speedRange.first}&max_charge_speed=${speedRange.last}"
        } else null

    fun capabilitiesQuery(): String? =
        if (accessTypes != offStates.accessTypes) {
            accessTypes.map { "capabilities[]=${it.apiName}" }.joinToString("&")
        } else null

    fun minimumChargePointCountQuery(): String? =
        if (minimumChargePointCount != offStates.minimumChargePointCount) {
            "min_number_of_evses=$minimumChargePointCount"
        } else null
}
