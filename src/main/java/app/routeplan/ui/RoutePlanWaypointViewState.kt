package app.routeplan.ui

/**
 * One step of a planned route as the plan's detail list shows it: a charger stop or another
 * waypoint, with the leg to the next stop and the charge on arrival and departure.
 */
sealed interface RoutePlanWaypointViewState {
    val title: String
    val durationAndDistanceToNextStop: String?
    val arrivalChargeViewState: JourneyChargeViewState?
    val departureChargeViewState: JourneyChargeViewState?
}

/**
 * What one summary entry of a planned route tells.
 */
enum class JourneyType {
    DISTANCE,
    STOPS,
    CHARGING_TIME,
}
