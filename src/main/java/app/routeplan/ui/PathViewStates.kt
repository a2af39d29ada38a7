package app.routeplan.ui

/**
 * Callers name the drawable route and its charging stops PathViewState and PathChargerViewState.
 */
typealias PathViewState = RoutePlanPathViewState

typealias PathChargerViewState = RoutePlanPathChargerViewState

/** Callers name the plan's summary, charger stop and charge view states without their prefix. */
typealias BasicJourneyInfoViewState = RoutePlanBasicJourneyInfoViewState
typealias ChargerInfoViewState = RoutePlanChargerInfoViewState
typealias JourneyChargeViewState = RoutePlanJourneyChargeViewState

/** A navigation app the plan can be opened in. */
typealias NavigationAppViewState = app.charging6.MapProvider
