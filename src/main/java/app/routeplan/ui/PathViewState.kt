/*
 * Describes one drawable route: path points, waypoint coordinates, optional chargers, a selection
 * flag and an integer id.
 */
package app.routeplan.ui

import navigation.LatLng

data class RoutePlanPathViewState(
    val path: List<LatLng>,
    val waypointCoordinates: List<LatLng>,
    val chargers: List<RoutePlanPathChargerViewState>?,
    val isSelectedRoute: Boolean,
    val id: Int
)
