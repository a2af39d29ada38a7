package app.routeplan.ui

/**
 * Callers name the drawable route and its charging stops PathViewState and PathChargerViewState.
 */
typealias PathViewState = RoutePlanPathViewState

typealias PathChargerViewState = RoutePlanPathChargerViewState
