/*
 * Coordinates the route calculator and destination search view models to decide when a search can
 * run, and builds the route-plan request sent through RouteRepository. The two view models' states
 * are cast to RouteCalculatorInput and RouteSearch, so those must be their concrete types or the
 * casts throw. Edits by index are applied to both caches together so that their entries stay
 * aligned.
 */
package routeplanning2

import app.graphql2.DestinationInput
import app.graphql2.RoutePlanInput
import app.routing.model.LocationType
import app.routing.model.RouteCalculatorInput
import app.routing.model.RouteSearch
import app.ui.DestinationSearchViewModel
import app.ui.RoutePlannerViewModel
import com.apollographql.apollo.api.Optional
import app.routing.model.RoutePlan
import result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import result.Results
import route.data.RouteRepository

class RouteCalculatorInteractor internal constructor(
    private val routeCalculatorCache: RoutePlannerViewModel,
    private val routeSearchCache: DestinationSearchViewModel,
    private val routePlanningApiService: RouteRepository,
) {
    /**
     * Reads the state again on every call instead of keeping a copy, so each check sees the
     * current values.
     */
    private fun getCalculatorState() = routeCalculatorCache.uiState as RouteCalculatorInput

    fun clearCaches() {
        routeCalculatorCache.addDefaultEntry()
        routeSearchCache.removeLastDestination()
    }

    fun buildRoutePlanRequest(): Flow<Result<RoutePlan>> {
        val searchState = routeSearchCache.searchState as RouteSearch
        val calculatorState = routeCalculatorCache.uiState as RouteCalculatorInput
        // Null destinations are skipped, and each remaining field is sent as present only when it
        // is non-null.
        val routePlanInput =
            searchState.destinations.mapNotNull { destination ->
                destination?.let { dest ->
                    DestinationInput(
                        lat = Optional.presentIfNotNull(dest.coordinate.latitude),
                        lon = Optional.presentIfNotNull(dest.coordinate.longitude),
                        address =
                            Optional.presentIfNotNull(
                                dest.address,
                            ),
                    )
                }
            }
        // Without a selected EV the repository is not called and the flow emits a single failure.
        // Path steps and alternatives are always requested, and tolls are allowed exactly when
        // avoid-tolls is off.
        return calculatorState.selectedEvId?.let { evId ->
            val request =
                RoutePlanInput(
                    destinations = routePlanInput,
                    vehicleId = evId,
                    pathSteps = Optional.presentIfNotNull(true),
                    initialSocPerc = Optional.presentIfNotNull(calculatorState.startCharge),
                    arrivalSocPerc = Optional.presentIfNotNull(calculatorState.endCharge),
                    allowToll = Optional.presentIfNotNull(!calculatorState.isAvoidTolls),
                    findAlts = Optional.presentIfNotNull(true),
                    excludeNonEjnLocations = Optional.presentIfNotNull(calculatorState.onlyEjnLocations),
                )
            routePlanningApiService.loadRoute(request)
        } ?: flowOf(Results.failure(RuntimeException("One or more required inputs is null")))
    }

    /**
     * Only an empty string selects the placeholder, so whitespace typed by the user is kept.
     */
    fun getSearchTextOrPlaceholder(
        searchText: String,
        placeholderText: String,
    ): String = if (searchText.isEmpty()) placeholderText else searchText

    /**
     * Ready only when both charge levels and an EV are set and the first and last locations have
     * non-empty titles.
     */
    fun isReadyToSearch(): Boolean {
        return getCalculatorState().endCharge != null && getCalculatorState().startCharge != null &&
            getCalculatorState().firstLocation.title.isNotEmpty() && getCalculatorState().lastLocation.title.isNotEmpty() &&
            getCalculatorState().selectedEvId != null
    }

    fun getLocationType(index: Int): LocationType =
        when (index) {
            // Index 0 is checked first, so when there is a single location it counts as the
            // current location and not as the destination.
            0 -> LocationType.CURRENTLOCATION
            (routeCalculatorCache.uiState as RouteCalculatorInput).searchLocations.lastIndex ->
                LocationType.DESTINATIONLOCATION

            else -> LocationType.WAYPOINT
        }

    fun setSelectedIndex(index: Int) {
        // Removes the entry at the same index from both caches so that their positions still
        // match.
        routeCalculatorCache.removeEntry(index)
        routeSearchCache.removeDestination(index)
    }

    fun hasMoreThanFourSteps(): Boolean {
        val state = (routeCalculatorCache.uiState as RouteCalculatorInput)
        // Four waypoints give false and five give true.
        return if (state.waypoints.size > 4) {
            true
        } else {
            false
        }
    }
}
