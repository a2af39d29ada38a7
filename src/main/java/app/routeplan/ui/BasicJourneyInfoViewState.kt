/*
 * Immutable pairing of a JourneyType with its display label.
 */
package app.routeplan.ui

data class RoutePlanBasicJourneyInfoViewState(
    val type: JourneyType,
    val label: String
)
