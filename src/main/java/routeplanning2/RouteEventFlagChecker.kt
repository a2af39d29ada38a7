/*
 * Reports whether the EV with the given id is a hybrid, answering false when no entry has that id.
 */
package routeplanning2

import routecalculator.ui.SelectableEvViewState

internal class RouteEventFlagChecker {
    fun isEventFlagSet(evId: Int, evs: List<SelectableEvViewState>): Boolean {
        return evs.firstOrNull { it.id == evId }?.isHybrid ?: false
    }
}
