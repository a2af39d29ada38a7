package app.routing.model

/**
 * A saved route as the saved-routes list shows it: its plan id, the waypoint names in order, the
 * start and end charge in percent, drive time and distance, the EV ("make model") and the two
 * options it was planned with.
 */
data class RouteItem(
    val uuid: String,
    val waypoints: List<String>,
    val startSoc: Int?,
    val endSoc: Int?,
    val driveDuration: Int?,
    val distance: Double?,
    val vehicle: String?,
    val shouldUseOnlyEjnChargers: Boolean,
    val shouldPassToll: Boolean,
)
