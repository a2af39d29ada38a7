package app.routing.model

import charging.locations.list.SearchState

/**
 * The route planner's search: whether a search is open, which location field it fills, and the
 * place chosen for each field in order (null where none is chosen yet).
 */
data class RouteSearch(
    val searchState: SearchState,
    val activeSearchFieldIndex: Int?,
    val destinations: List<RouteDestination?>,
)
