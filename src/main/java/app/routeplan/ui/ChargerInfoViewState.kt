/*
 * Display state for a charging stop that fits anywhere a RoutePlanWaypointViewState is expected,
 * adding supplier name and charging time as text; distance and both charge states may be null.
 */
package app.routeplan.ui

data class RoutePlanChargerInfoViewState(
    override val title: String,
    override val durationAndDistanceToNextStop: String?,
    override val arrivalChargeViewState: RoutePlanJourneyChargeViewState?,
    override val departureChargeViewState: RoutePlanJourneyChargeViewState?,
    val supplierName: String,
    val timeCharging: String
) : RoutePlanWaypointViewState
