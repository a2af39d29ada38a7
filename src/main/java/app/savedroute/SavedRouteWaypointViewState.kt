package app.savedroute

/**
 * Represents the state of a route waypoint.
 * @property name waypoint name.
 * @property charge charge information.
 */
data class SavedRouteWaypointViewState(
    val name: String,
    val charge: String?
)
