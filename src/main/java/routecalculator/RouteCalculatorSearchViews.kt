/*
 * Lays out the route planner's search fields from the view model's state. Every field goes through
 * the local field helper, which wires the same callbacks to each one. The helper tells the fields
 * apart by the location's index, so the callers learn which field was tapped, cleared or removed.
 * Only the start field can show the current-location button.
 */
package routecalculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.spark.buttons.SPLinkButton
import app.spark.buttons.SparkIconButton
import routecalculator.ui.LocationViewState
import routecalculator.ui.RoutePlannerViewModel
import theme.itemSpacing
import theme.primaryText
import theme.secondaryText

/**
 * The planner's place fields: the start (with the current-location button when the view state
 * allows it), each waypoint with its remove button, the destination, and the add-waypoint button
 * unless the view state hides it. A tap on a field starts the search for that field's index.
 */
@Composable
internal fun routeCalculatorSearchViews(
    viewState: RoutePlannerViewModel.ViewState,
    clearSearchField: (Int) -> Unit,
    startSearch: (Int) -> Unit,
    addWaypoint: () -> Unit,
    setCurrentLocation: () -> Unit,
    modifier: Modifier = Modifier,
    removeWaypoint: (Int) -> Unit,
) {
    // The colour follows isTextColourProminent: primary when it is set, secondary otherwise.
    @Composable
    fun field(location: LocationViewState, showCurrentLocation: Boolean, fieldModifier: Modifier = Modifier.fillMaxWidth()) =
        RouteCalculatorSearchField(
            searchText = location.text,
            textColor = if (location.isTextColourProminent) Color.primaryText else Color.secondaryText,
            index = location.index,
            didClearSearchFieldAction = clearSearchField,
            didTapCurrentLocation = setCurrentLocation,
            showCurrentLocation = showCurrentLocation,
            modifier = fieldModifier,
            didTapSearchField = startSearch,
        )

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
        field(viewState.startingLocationViewState, viewState.canShowLocationButton)
        viewState.waypointsLocationsViewStates.forEach { waypoint ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field the row's width left after the delete button.
                field(waypoint, showCurrentLocation = false, fieldModifier = Modifier.weight(1f))
                // Removal passes the waypoint's own index, not its position in this list.
                SparkIconButton(Icons.Filled.Delete, onClick = { removeWaypoint(waypoint.index) })
            }
        }
        // The destination never shows the current-location button.
        field(viewState.destinationLocationViewState, showCurrentLocation = false)
        // When hidden, the add button is left out of the layout entirely, so spacedBy leaves no
        // gap for it.
        if (!viewState.addWaypointCTAViewState.isHidden) {
            SPLinkButton(text = viewState.addWaypointCTAViewState.buttonTitle, onClick = addWaypoint)
        }
    }
}
