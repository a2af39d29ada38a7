/*
 * Holds the display values for a plain, non-charger waypoint in the route plan list.
 */
package app.routeplan.ui

data class RoutePlanWaypointInfoViewState(
    override val title: String,
    override val durationAndDistanceToNextStop: String?,
    override val arrivalChargeViewState: JourneyChargeViewState?,
    override val departureChargeViewState: JourneyChargeViewState?,
) : RoutePlanWaypointViewState
