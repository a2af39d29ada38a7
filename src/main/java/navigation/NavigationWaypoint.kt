/*
 * A waypoint pairing a required title with its coordinates.
 */
package navigation

data class NavigationWaypoint(
    val title: String,
    val latLng: LatLng,
)
