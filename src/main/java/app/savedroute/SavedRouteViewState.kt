package app.savedroute

/**
 * Represents the state of saved route screen.
 * @property id saved route id.
 * @property waypoints saved route waypoints.
 * @property routeOptions saved route options.
 * @property ev route EV details to be shown.
 */
data class SavedRouteViewState(
    val id: String,
    val waypoints: List<SavedRouteWaypointViewState>,
    val routeOptions: List<String>,
    val ev: String?
)
