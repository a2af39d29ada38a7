/*
 * Drives the location search screen for route planning and keeps a shared search cache in step
 * with its own ViewState. activate marks the cache active for one route field, then loads default
 * places as RECENT items and sets a hint that depends on that field's location type. search
 * queries the place search API after typing pauses and shows the mapped results as OTHER items.
 * onSearchResult reads the active field index back from the cache, so it only acts after activate
 * has set one. It then hands the chosen place to the route update use case and resets both the
 * cache and the ViewState to inactive.
 */
package search2

import app.analytics2.Logger
import app.analytics2.SearchApi
import app.analytics2.StringFormatter
import app.common.extensions.launchWithDelay
import app.models.BaseStateViewModel
import app.routing.model.LocationType
import app.routing.model.RouteSearch
import app.strings.TranslationKey
import app.ui.DestinationSearchViewModel
import app.util.DispatcherProvider
import charging.locations.list.SearchItemMapper
import charging.locations.list.SearchLocation
import charging.locations.list.SearchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import routeplanning2.RouteCalculatorInteractor as RoutePlanViewModel
import routeplanning2.UpdateRouteComponentWithSearchResultUseCase
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class SearchViewModel(private val routeSearchCache: DestinationSearchViewModel,
                      private val updateRouteComponentWithSearchResultUseCase: UpdateRouteComponentWithSearchResultUseCase,
                      private val routeCalculatorHandler: RoutePlanViewModel,
                      private val placeSearcher: SearchApi,
                      private val electroResources: StringFormatter,
                      private val dispatcherProvider: DispatcherProvider,
                      private val announcer: Logger) : BaseStateViewModel<SearchViewModel.ViewState>(dispatcherProvider) {

    /**
     * Holds the latest delayed or running search, so each call to search can cancel the one before
     * it.
     */
    private var job: Job? = null

    fun search(text: String) {
        job?.cancel()
        // Waits 500 ms before searching, so newer text cancels the pending search.
        job = scope.launchWithDelay(500.milliseconds) {
            try {
                updateState { it.copy(isLoading = true) }

                // Gives up on the search after 30 seconds.
                val places = withTimeout(30.seconds) {
                    placeSearcher.search(text)
                }
                val update = places.map { SearchItemMapper.map(it, SearchLocation.SearchLocationType.OTHER) }
                // Logs the no-results message only for non-blank text, so a blank query with an
                // empty result stays silent.
                if (update.isEmpty() && !text.isBlank()) {
                    announcer.log(electroResources.format(TranslationKey.SearchNoResultsTitle))
                }

                updateState {
                    it.copy(isLoading = false, searchItemViewStates = update)
                }

            } catch (e: Exception) {
                // Cancellation means newer text replaced this search, so nothing is logged for it.
                // The loading flag is still cleared below so the spinner does not stay on.
                if (e !is CancellationException) {
                    announcer.log(electroResources.format(TranslationKey.SearchNoResultsTitle))
                }
                updateState {
                    it.copy(isLoading = false)
                }
            }

        }
    }

    /**
     * Runs the same reset as resetState: the cache is cleared first, then the list is emptied. The
     * search hint and loading flag are left as they are.
     */
    fun clear() {
        routeSearchCache.setSearchState(SearchState.INACTIVE)
        routeSearchCache.setSelectedDestination(null)
        updateState {
            it.copy(searchState = SearchState.INACTIVE,
                    searchItemViewStates = emptyList())
        }
    }

    override fun createInitialState(): ViewState {
        return ViewState(
                false,
                SearchState.INACTIVE,
                emptyList(),
                ""
        )
    }

    data class ViewState(
            val isLoading: Boolean,
            val searchState: SearchState,
            val searchItemViewStates: List<SearchLocation>,
            val searchHint: String
    ) : BaseStateViewModel.ViewState


    fun onSearchResult(result: SearchLocation) {
        // Expects the cache's search state to be a RouteSearch. A null activeSearchFieldIndex
        // skips the whole selection.
        val number = (routeSearchCache.searchState as RouteSearch).activeSearchFieldIndex
        number?.let {
            val nonNull = it
            scope.launch {
                updateRouteComponentWithSearchResultUseCase.execute(searchLocation = result, index = nonNull)

            }
            // Runs right after launching the update, not after it finishes, so the screen closes
            // while the route update is still running.
            resetState()
        }
    }

    fun activate(activeSearchFieldIndex: Int) {

        routeSearchCache.setSearchState(SearchState.ACTIVE)
        // Stores the field index here, and onSearchResult later reads it back through the cache.
        routeSearchCache.setSelectedDestination(activeSearchFieldIndex)
        scope.launch {
            val defaults = placeSearcher.fetchDefaults()
            val update = defaults.map {
                SearchItemMapper.map(it, SearchLocation.SearchLocationType.RECENT)
            }

            updateState {
                it.copy(searchState = SearchState.ACTIVE,
                        searchItemViewStates = update,
                        searchHint = resolveLabel(activeSearchFieldIndex)
                )
            }
        }
    }

    private fun resetState() {
        routeSearchCache.setSearchState(SearchState.INACTIVE)
        routeSearchCache.setSelectedDestination(null)

        updateState {
            it.copy(searchState = SearchState.INACTIVE,
                    searchItemViewStates = emptyList())
        }
    }

    private fun resolveLabel(i: Int): String {
        // The when covers each LocationType, so every field type maps to one translated hint.
        return when (routeCalculatorHandler.getLocationType(index = i)) {
            LocationType.CURRENTLOCATION -> electroResources.format(TranslationKey.RoutePlanningStartingLocation)
            LocationType.DESTINATIONLOCATION -> electroResources.format(TranslationKey.RoutePlanningChooseDestination)
            LocationType.WAYPOINT -> electroResources.format(TranslationKey.RoutePlanningChooseWaypoint)
        }

    }
}
