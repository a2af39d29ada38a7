/*
 * Shows a docked Material 3 search bar whose dropdown lists the items in the view model's state,
 * and passes typing, selection, clearing and collapse events to lambdas from the caller.
 * MapSearchDestination holds the query text and the expanded flag. It derives hasResults from
 * searchItems and resets the expanded flag whenever that value flips. DockedSearchBarContent draws
 * each item by its type. It sends location taps back up through onLocationSelected, so the outer
 * function updates the text and collapses before onLocationClick runs.
 */
package app.pelvanex.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.analytics.belsarel
import app.resources2.ResourceIds
import app.search.SearchViewModel
import app.theme.contentSpacing
import app.theme.itemSpacing
import app.theme.onSurface
import app.theme.surface
import app.ui.components.ErrorView
import app.ui.layout.paddingValues
import app.ui.list.ListHeader
import charging.locations.list.SearchErrorItem
import charging.locations.list.SearchHeaderItem
import charging.locations.list.SearchLocation
import charging.locations.list.SearchLocationType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapSearchDestination(
    searchViewState: SearchViewModel.ViewState,
    modifier: Modifier = Modifier,
    onSearchChanged: (String) -> Unit = {},
    onLocationClick: (SearchLocation) -> Unit = {},
    onActiveChanged: (Boolean) -> Unit = {},
    onClearSearch: () -> Unit = {},
    onCollapse: () -> Unit = {},
    onRouteToHereClicked: (SearchLocation) -> Unit
) {
    // The context is read once here so the semantics block of the clear button can resolve its
    // label string.
    val context = LocalContext.current
    // Held with remember rather than rememberSaveable, so the typed query survives recomposition
    // but not activity recreation.
    var searchText by remember { mutableStateOf("") }
    // Only location and error items count, so a list holding nothing but SearchHeaderItem gives
    // false. The value is recomputed only when searchItems changes.
    val hasResults by remember(searchViewState.searchItems) {
        mutableStateOf(searchViewState.searchItems.any { it is SearchLocation || it is SearchErrorItem })
    }
    // Keyed on hasResults, so when results first appear the bar opens, and when they vanish it
    // closes, overriding the last user toggle. While hasResults stays the same, toggles made
    // through onExpandedChange persist.
    var isActive by remember(hasResults) { mutableStateOf(hasResults) }

    // Collapsing the search bar also clears the search text
    val onExpandedChange: (Boolean) -> Unit = { active ->
        isActive = active
        if (!active) searchText = ""
        onActiveChanged(active)
    }

    // Unlike onExpandedChange, this closes the bar without clearing searchText, so a selected
    // location's name stays in the field.
    fun collapse() {
        onActiveChanged(false)
        isActive = false
    }

    // The input field and the bar share isActive and onExpandedChange, so both change the same
    // state and cannot disagree about being expanded.
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = searchText,
                onQueryChange = { text ->
                    searchText = text
                    onSearchChanged(text)
                },
                onSearch = {},
                expanded = isActive,
                onExpandedChange = onExpandedChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text(
                        text = searchViewState.searchHint,
                        color = Color.onSurface.copy(alpha = 0.7f)
                    )
                },
                leadingIcon = {
                    Icon(Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = isActive,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Shown only while expanded. It empties the text, collapses, then calls
                        // onClearSearch; onSearchChanged is not called with the empty text.
                        IconButton(
                            onClick = {
                                searchText = ""
                                collapse()
                                onClearSearch()
                            },
                            modifier = Modifier.semantics {
                                // The spoken label comes from this semantics block, which is why
                                // the icon inside sets its own description to null.
                                contentDescription = context.getString(ResourceIds.clearSearch)
                            }
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null) // Handled above via semantics
                        }
                    }
                },
                colors = SearchBarDefaults.inputFieldColors().copy(
                    focusedTextColor = Color.onSurface,
                    unfocusedTextColor = Color.onSurface,
                    cursorColor = Color.onSurface
                )
            )
        },
        expanded = isActive,
        onExpandedChange = onExpandedChange,
        modifier = modifier,
        colors = SearchBarColors(containerColor = Color.surface, dividerColor = Color.surface)
    ) {
        // A selection writes the location name into the field, collapses without clearing it, and
        // only then calls onLocationClick.
        DockedSearchBarContent(
            searchViewState = searchViewState,
            onCollapse = onCollapse,
            onRouteToHereClicked = onRouteToHereClicked,
            onLocationSelected = { searchLocation ->
                searchText = searchLocation.name
                collapse()
                onLocationClick(searchLocation)
            }
        )
    }
}

/**
 * Stateless: every interaction goes out through the three callbacks, and the item list comes
 * straight from searchViewState.
 */
@Composable
private fun DockedSearchBarContent(
    searchViewState: SearchViewModel.ViewState,
    onCollapse: () -> Unit,
    onRouteToHereClicked: (SearchLocation) -> Unit,
    onLocationSelected: (SearchLocation) -> Unit
) {
    LazyColumn(
        contentPadding = paddingValues(Dp.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        // Header, location and error items each get their own composable. Any item that is none of
        // these three types draws nothing.
        items(searchViewState.searchItems) { item ->
            when (item) {
                is SearchHeaderItem -> ListHeader(
                    text = item.title,
                    subheadline = item.subtitle,
                    onActionClick = onCollapse
                )

                is SearchLocation -> {
                    // OPERATOR gives false; RECENT and OTHER give true. The when has no else
                    // branch, so a new SearchLocationType value will not compile until it is
                    // mapped here.
                    val isRecent = when (item.type) {
                        SearchLocationType.OPERATOR -> false
                        SearchLocationType.RECENT,
                        SearchLocationType.OTHER -> true
                    }
                    // The two lambdas are positional: the first handles route-to-here and the
                    // second handles selection, so swapping them swaps the behaviours.
                    SearchLocationItem(
                        item,
                        { location ->
                            belsarel.routeToHereClicked()
                            // belsarel.routeToHereClicked() is called before the caller's route
                            // callback.
                            onRouteToHereClicked(location)
                        },
                        { location ->
                            belsarel.searchResultSelected()
                            // This goes through the parent's onLocationSelected rather than
                            // onLocationClick, so the text update and collapse happen first.
                            onLocationSelected(location)
                        },
                        isRecent = isRecent
                    )
                }

                is SearchErrorItem -> ErrorView(
                    icon = item.iconRes,
                    title = item.message,
                    subtitle = item.description,
                    canTryAgain = false
                )
            }
        }
    }
}
