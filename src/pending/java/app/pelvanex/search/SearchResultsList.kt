/*
 * Shows search results as one scrolling list inside a raised, level-two surface whose size change
 * is animated. Each entry becomes a location row, an error view or a header, depending on its
 * type. A blank gap of a caller-given height is put before the first entry, so the list can start
 * beneath a bar drawn on top of it. Result clicks and header clicks are passed back to the caller
 * through the callbacks.
 */
package app.pelvanex.search

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.slider.Surface
import app.slider.SurfaceLevel
import app.ui.components.ErrorView
import app.ui.dimens.ListItemSpacing
import charging.locations.list.SearchErrorItem
import charging.locations.list.SearchHeaderItem
import charging.locations.list.SearchItem
import charging.locations.list.SearchLocation
import kotlinx.collections.immutable.ImmutableList
import ui.list.ListHeader

/**
 * Location rows receive both onLocationResultClicked and onLocationClick, while onHeaderClick is
 * bound to every header. Both of the optional callbacks default to no-ops.
 */
@Composable
fun SearchResults(
    searchItemViewStates: ImmutableList<SearchItem>,
    onLocationResultClicked: (SearchLocation) -> Unit,
    spacerHeight: Dp,
    modifier: Modifier = Modifier,
    onHeaderClick: () -> Unit = {},
    onLocationClick: (SearchLocation) -> Unit = {},
) {
    // animateContentSize with a 200 ms tween eases the surface's height as the number of entries
    // changes, instead of jumping to the new size.
    Surface(
        modifier = modifier.animateContentSize(tween(200)),
        surfaceLevel = SurfaceLevel.TWO,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(Dp.ListItemSpacing),
        ) {
            // The index is read only to detect the first entry. The entries themselves are drawn
            // in list order, exactly as given.
            itemsIndexed(searchItemViewStates) { searchResultIdx, item ->
                // leaves room for the search bar drawn above the first result
                if (searchResultIdx == 0) {
                    // This gap lives inside the first item's content, so it scrolls away with the
                    // list instead of staying fixed.
                    Spacer(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(spacerHeight),
                    )
                }
                // Error entries are drawn without their own background because the surrounding
                // surface already provides one.
                when (item) {
                    is SearchLocation -> SearchLocationItem(
                        item = item,
                        onLocationClick = onLocationClick,
                        onLocationResultClicked = onLocationResultClicked,
                    )

                    is SearchErrorItem -> ErrorView(
                        item = item.errorIcon,
                        title = item.title,
                        message = item.message,
                        showBackground = false,
                    )

                    is SearchHeaderItem -> ListHeader(
                        title = item.title,
                        icon = item.icon,
                        onClick = onHeaderClick,
                    )
                }
            }
        }
    }
}
