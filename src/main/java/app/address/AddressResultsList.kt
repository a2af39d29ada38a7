/*
 * Shows search locations as a centered, evenly spaced column inside a shaped surface whose size
 * animates as the list changes. Each location becomes a SearchLocationItem. Its route-to-here
 * action calls onAddressResultClicked, which the caller must supply, while onLocationClick
 * defaults to doing nothing.
 */
package app.address

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.pelvanex.search.SearchLocationItem
import theme.AppShapes
import theme.itemSpacing
import theme.listPadding
import charging.locations.list.SearchLocation

@Composable
fun AddressSearchResultsList(
    searchLocationViewStates: List<SearchLocation>,
    modifier: Modifier = Modifier,
    onLocationClick: (SearchLocation) -> Unit = {},
    onAddressResultClicked: (SearchLocation) -> Unit) {
// animateContentSize with a 200 ms tween smooths size jumps when results are added or removed.
Surface(
    modifier = modifier.animateContentSize(tween(200)),
    shape = AppShapes.surface,
) {

    Column(
        modifier = Modifier.padding(Dp.listPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list still draws the padded surface, just with no items.
        searchLocationViewStates.forEach {
            SearchLocationItem(
                searchLocation = it,
                onLocationClick = onLocationClick,
                onRouteToHereClick = onAddressResultClicked
            )
        }
    }
}
}
