package app.routing.model

import navigation.LatLng

/**
 * A place chosen for one of the planner's location fields: its place id (null for the device's
 * location), its coordinates and its address.
 */
data class RouteDestination(
    val id: String?,
    val location: LatLng,
    val address: String? = null,
) {
    val coordinate: LatLng get() = location
}
