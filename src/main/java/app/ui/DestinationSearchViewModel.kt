/*
 * Holds the route-search screen state as one immutable RouteSearch value. Each mutator copies the
 * current value with one field changed and publishes it through setState, so searchState is always
 * a whole snapshot. Destinations are addressed by position and changed with list helpers, whose
 * result replaces the whole destinations list.
 */
package app.ui

import app.common.extensions.plusAt
import app.common.extensions.removeAt
import app.common.extensions.replaceAt
import app.plunge.data.MutableStateHolder
import app.routing.model.RouteDestination
import app.routing.model.RouteSearch
import charging.locations.list.SearchState

class DestinationSearchViewModel : MutableStateHolder<RouteSearch>() {
    val searchState: RouteSearch get() = currentValue

    override fun initialValue(): RouteSearch {
        // Starts inactive with a null second field and two null destination slots, which the
        // index-based methods address by position.
        return RouteSearch(SearchState.INACTIVE, null, listOf(null, null))
    }

    fun setSearchState(searchState: SearchState) {
        setState(currentValue.copy(searchState = searchState))
    }

    fun addDestination(rank: Int, destination: RouteDestination) {
        val destinations = currentValue.destinations.replaceAt(rank, destination)
        setState(currentValue.copy(destinations = destinations))
    }

    fun setSelectedDestination(it: Int?) {
        setState(currentValue.copy(activeSearchFieldIndex = it))
    }

    fun removeDestination(it: Int) {
        val destination = currentValue.destinations.removeAt(it)
        setState(currentValue.copy(destinations = destination))
    }

    /**
     * Unlike removeDestination, this fills the slot with null instead of removing it.
     */
    fun clearDestinationAt(it: Int) {
        val destination = currentValue.destinations.replaceAt(it, null)
        setState(currentValue.copy(destinations = destination))
    }

    fun removeLastDestination() {
        val destination = currentValue.destinations.plusAt(currentValue.destinations.lastIndex, null)
        setState(currentValue.copy(destinations = destination))
    }
}
