/*
 * Holds a saved route item together with the name shown for it.
 */
package app.carroute

import app.routes.RouteItem

data class CarSavedRouteState(
    val name: String,
    val savedRoute: RouteItem,
)
