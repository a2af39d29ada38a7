package app.navigation

import app.analytics2.Destination

/**
 * Where the map sheet's charging-location nav host starts: a location's details (the detail nav
 * host's start destination) or the route planner.
 */
sealed class ChargingLocationDetailRoute(val route: String) {
    data object Details : ChargingLocationDetailRoute(Destination.ChargingLocationDetail.route)

    data object Default : ChargingLocationDetailRoute(Details.route)

    data object RoutePlanner : ChargingLocationDetailRoute(Destination.RoutePlan.route)
}
