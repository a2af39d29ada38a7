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
    val firstLocation: Location2 get() = searchLocations.first()
    val lastLocation: Location2 get() = searchLocations.last()
    val waypoints: List<Location2> get() = searchLocations.drop(1).dropLast(1)
    val onlyEjnLocations: Boolean get() = isSoldabexOnly

    data class Location2(
        val title: String,
        val isCurrentLocation: Boolean,
    ) {
        val address: String get() = title
    }
}
