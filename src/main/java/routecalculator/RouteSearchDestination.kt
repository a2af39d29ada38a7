/*
 * Shows the route search screen by collecting the view model's state flow, starting from
 * initialState until the first emission. It hands that state's fields, plus the view model's
 * clear, search and onSearchResult handlers, to SearchView.
 */
package routecalculator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.pelvanex.search.SearchView
import kotlinx.collections.immutable.toImmutableList
import search2.SearchViewModel

@Composable
fun RouteSearchDestination(
    viewModel: SearchViewModel,
    modifier: Modifier = Modifier
) {
    val state by viewModel.stateFlow.collectAsState(initial = viewModel.initialState)

    SearchView(
        searchState = state.searchState,
        searchItemViewStates = state.searchItemViewStates.toImmutableList(),
        searchHint = state.searchHint,
        loading = state.isLoading,
        onClose = viewModel::clear,
        updateSearch = viewModel::search,
        selectSearchResult = viewModel::onSearchResult,
        modifier = modifier.fillMaxSize()
    )
}
