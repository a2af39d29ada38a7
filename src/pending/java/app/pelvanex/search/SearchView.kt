/*
 * Draws a search bar and, while the search is active, a dimmed backdrop and a results panel behind
 * it, all stacked in one Box. The search bar reports a float through onSearchBarPositioned, and
 * that value becomes the backdrop's alpha. The same bar height is handed to the results list as
 * its leading gap, so the first result clears the bar. The search bar is placed last in the Box,
 * so it is drawn above the backdrop and the results.
 */
package app.pelvanex.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.disabledBackground
import app.ui.dimens.FirstLevelPadding
import charging.locations.list.SearchItem
import charging.locations.list.SearchLocation
import charging.locations.list.SearchState
import charging.locations.list.isActive
import kotlinx.collections.immutable.ImmutableList
import app.resources2.ResourceIds

@Composable
fun drawSearchView(
    searchState: SearchState,
    searchItemViewStates: ImmutableList<SearchItem>,
    searchHint: String,
    isActive: Boolean,
    onCloseSearchClicked: () -> Unit,
    onSearchTextTyped: (String) -> Unit,
    onLocationClicked: (SearchLocation) -> Unit,
    modifier: Modifier = Modifier,
    searchText: String = "",
    onBackClicked: () -> Unit = {},
    onSearchClicked: () -> Unit = {},
    onClearClicked: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
) {
    // The context is captured during composition so the semantics block below can resolve its
    // state-description strings.
    val context = LocalContext.current
    // Starts at 0f, so the backdrop is fully transparent until the search bar reports a value. It
    // is remembered so the value survives recomposition.
    val elevation = remember { mutableFloatStateOf(0f) }
    // This one value sizes the search bar and also the spacer before the first result, which keeps
    // the two aligned.
    val searchBarHeight = 56.dp
    Box(
        modifier = modifier,
    ) {
        // handle clicks outside of the search bar
        if (searchState.isActive) {
            // Tapping anywhere on this full-size backdrop outside the bar closes the search.
            disabledBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(elevation.floatValue),
                onClick = {
                    if (searchState.isActive) {
                        onCloseSearchClicked()
                    }
                },
            )
            // With no entries at all, the results panel is left out entirely, while the backdrop
            // still shows.
            if (searchItemViewStates.isNotEmpty()) {
                SearchResults(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(Dp.FirstLevelPadding),
                    searchItemViewStates = searchItemViewStates,
                    onLocationResultClicked = onLocationClicked,
                    onHeaderClick = onHeaderClick,
                    spacerHeight = searchBarHeight,
                )
            }
        }
        // Recomposes on every state change; only the description below depends on searchState
        // directly.
        searchBar(
            state = searchState,
            searchHint = searchHint,
            searchText = searchText,
            isActive = isActive,
            onSearchClicked = onSearchClicked,
            onCloseSearchClicked = onCloseSearchClicked,
            onBackClicked = onBackClicked,
            onClearClicked = onClearClicked,
            onSearchTextTyped = onSearchTextTyped,
            modifier = Modifier
                .semantics(false) {
                    // Only the INACTIVE state reads as inactive; every other SearchState value
                    // gets the active description.
                    stateDescription =
                        if (searchState == SearchState.INACTIVE) {
                            context.getString(ResourceIds.search_state_inactive)
                        } else {
                            context.getString(
                                ResourceIds.search_state_active,
                            )
                        }
                }
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .padding(Dp.FirstLevelPadding),
            onSearchBarPositioned = { elevation.floatValue = it },
            searchBarHeight = searchBarHeight,
        )
    }
}
