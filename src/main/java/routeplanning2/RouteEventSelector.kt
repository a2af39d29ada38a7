/*
 * Stores the index as selected and returns a copy of the list in which an entry is active only
 * when its id equals that index.
 */
package routeplanning2

import app.ui.RoutePlannerViewModel
import routecalculator.ui.SelectableEvViewState

internal class RouteEventSelector(
    private val routeCalculatorCache: RoutePlannerViewModel,
) {
    fun updateEventSelection(index: Int, evs: List<SelectableEvViewState>): List<SelectableEvViewState> {
        routeCalculatorCache.setSelectedIndex(index)
        return evs.map { it.copy(isActive = it.id == index) }
    }
}
