package routeplanning2

import app.analytics2.SearchApi
import app.routing.model.RouteDestination
import app.ui.DestinationSearchViewModel
import app.ui.RoutePlannerViewModel
import charging.locations.list.SearchLocation

/**
 * Puts a chosen search result into the planner's location field at [index]: its name into the
 * form, and its place (the place search's suggestion, by its id) into the route search's destinations.
 */
class UpdateRouteComponentWithSearchResultUseCase(
    private val routeCalculatorCache: RoutePlannerViewModel,
    private val routeSearchCache: DestinationSearchViewModel,
    private val placeSearcher: SearchApi,
) {
    suspend fun execute(searchLocation: SearchLocation, index: Int) {
        val place = placeSearcher.fetchByQuery(searchLocation.searchValue)
            ?: return
        routeCalculatorCache.addEntry(searchLocation.name, index, false)
        routeSearchCache.addDestination(
            index,
            RouteDestination(id = searchLocation.searchValue, location = place.latLng, address = searchLocation.description),
        )
    }

    suspend operator fun invoke(searchLocation: SearchLocation, index: Int) = execute(searchLocation, index)
}
