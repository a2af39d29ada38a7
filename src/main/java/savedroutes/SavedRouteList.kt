/*
 * Lays out the saved routes in one scrolling column and passes both callbacks to each item
 * unchanged, so the item decides which string each one reports; the list keeps no state but its
 * scroll position.
 */
package savedroutes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.savedroute.SavedRoutesViewModel
import theme.itemSpacing
import theme.screenPadding

/** The user's saved routes, one item each, with the view state's remove text on each item's menu. */
@Composable
internal fun SavedRouteList(
    viewState: SavedRoutesViewModel.ViewState,
    removeRoute: (String) -> Unit,
    modifier: Modifier = Modifier,
    onRouteSelected: (String) -> Unit,
) {
    // The caller's modifier comes first, and the padding sits inside verticalScroll, so it scrolls
    // away with the routes instead of staying fixed.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        // Every route is composed at once and without keys, so items are matched by position; an
        // empty list leaves only the padded column.
        viewState.savedRoutes.forEach { route ->
            SavedRouteListItem(
                route = route,
                removeRouteText = viewState.removeRouteText,
                removeRouteAction = removeRoute,
                selectRouteAction = onRouteSelected,
            )
        }
    }
}
