package app.navigation

import app.analytics2.Destination

/**
 * Where the map sheet's charging-location nav host starts: a location's details (the detail nav
 * host's start destination) or the route planner.
 */
sealed class ChargingLocationDetailRoute(val route: String) {
    data object Details : ChargingLocationDetailRoute(Destination.ChargingLocationDetail.route)

    data object Default : ChargingLocationDetailRoute(Details.route)

    // The planner's own route, as the first commit's addRoutePlannerDestination opens it; the plan
    // it calculates shows at Destination.RoutePlan.
    data object RoutePlanner : ChargingLocationDetailRoute(Destination.RouteCalculator.route)
}
