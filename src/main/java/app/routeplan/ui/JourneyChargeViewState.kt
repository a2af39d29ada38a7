/*
 * Pairs a charge label with a whole-number percentage value.
 */
package app.routeplan.ui

data class RoutePlanJourneyChargeViewState(
    val label: String,
    val valuePercent: Int
)
