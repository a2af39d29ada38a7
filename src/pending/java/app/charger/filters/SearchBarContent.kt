/*
 * Wires mapSearchDestination to SearchViewModel and, for picked locations, to
 * RoutePlannerViewModel. Search text, selection and clear actions go straight to the search view
 * model, and focus changes also update the shared searchFocused state. A picked location either
 * triggers onBack or, when the overlay is active, moves the shared text and sheet states to the
 * route planner before handing the location over.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import app.analytics2.Destination
import app.pelvanex.search.mapSearchDestination
import app.search.SearchViewModel
import routecalculator.ui.RoutePlannerViewModel

/**
 * Renders the search UI when a search destination is active.
 */
class SearchBarContent(
    private val viewModel: SearchViewModel,
    private val overlayState: androidx.compose.runtime.State<MapOverlayViewState>,
    private val onBack: () -> Unit,
    private val routePlannerViewModel: RoutePlannerViewModel,
    private val searchViewState: androidx.compose.runtime.State<SearchViewModel.ViewState>,
    private val searchFocused: androidx.compose.runtime.MutableState<Boolean>,
    private val searchText: androidx.compose.runtime.MutableState<String>,
    private val sheetValue: androidx.compose.runtime.MutableState<ScreenDestination>,
) {
    @Composable
    fun render() {
        val searchState = searchViewState.value
        val onSearchText = viewModel::handleSearch
        val onLocationSelected = viewModel::selectSearchLocation
        val clearSearch = viewModel::clearSearch
        val clearRecent = viewModel::clearRecentSearches
        val onFocusChanged: (Boolean) -> Unit = { focused ->
            if (focused) {
                viewModel.initialize()
            }
            searchFocused.value = focused
        }
        val onLocationPick: (charging.locations.list.SearchLocationViewState) -> Unit = { location ->
            if (!overlayState.value.isActive) {
                onBack()
            } else {
                // searchText receives the route string of Destination.RouteCalculator, not the
                // name of the picked location.
                searchText.value = Destination.RouteCalculator.route
                sheetValue.value = RoutePlannerDestination
                // The location is handed to the planner only after both shared states have been
                // switched.
                routePlannerViewModel.onLocationSearch(location)
            }
        }

        mapSearchDestination(
            searchState = searchState,
            onSearchText = onSearchText,
            onLocationSelected = onLocationSelected,
            onFocusChanged = onFocusChanged,
            clearSearch = clearSearch,
            clearRecentSearches = clearRecent,
            onLocationPick = onLocationPick
        )
    }
}
