package app.routing.model

/**
 * What the route planner's form holds: the search locations in order (origin first, destination
 * last), start and end charge in percent, the selected EV and the two toggles.
 */
data class RouteCalculatorInput(
    val searchLocations: List<Location2> = listOf(Location2("", false), Location2("", false)),
    val startCharge: Int? = null,
    val endCharge: Int? = null,
    val selectedEvId: Int? = null,
    val isSoldabexOnly: Boolean = false,
    val isAvoidTolls: Boolean = false,
) {
    data class Location2(
        val title: String,
        val isCurrentLocation: Boolean,
    )
}
