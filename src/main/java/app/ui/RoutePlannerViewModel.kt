/*
 * Collects the inputs for a route calculation as one immutable RouteCalculatorInput, starting from
 * its default constructor. Each setter copies the current value with exactly one field changed and
 * publishes it through setState. searchLocations is edited by position with list helpers, and each
 * helper's result replaces the list.
 */
package app.ui

import app.common.extensions.plusAt
import app.common.extensions.removeAt
import app.common.extensions.replaceAt
import app.plunge.data.MutableStateHolder
import app.routing.model.RouteCalculatorInput

class RoutePlannerViewModel: MutableStateHolder<RouteCalculatorInput>() {
    val uiState: RouteCalculatorInput get() = currentValue

    override fun initialValue(): RouteCalculatorInput {
        return RouteCalculatorInput()
    }

    /**
     * Writes enabled to isSoldabexOnly.
     */
    fun setExpandedOnly(enabled: Boolean) {
        setState(currentValue.copy(isSoldabexOnly = enabled))
    }

    /**
     * Writes enabled to isAvoidTolls.
     */
    fun setFleetDriverOnly(enabled: Boolean) {
        setState(currentValue.copy(isAvoidTolls = enabled))
    }

    /**
     * Stores value as endCharge; a null value is stored as null.
     */
    fun setKrakenAccountNumber(value: Int?) {
        setState(currentValue.copy(endCharge = value))
    }

    /**
     * Stores it as startCharge.
     */
    fun setSelectedItem(it: Int?) {
        setState(currentValue.copy(startCharge = it))
    }

    /**
     * Stores it as selectedEvId.
     */
    fun setSelectedIndex(it: Int) {
        setState(currentValue.copy(selectedEvId = it))
    }

    fun addDefaultEntry() {
        // The new entry has empty text and a false dropdown state and is placed with plusAt at the
        // current last index.
        val res = currentValue.searchLocations.plusAt(currentValue.searchLocations.lastIndex, RouteCalculatorInput.Location2("", false))
        setState(currentValue.copy(searchLocations = res))
    }

    fun removeEntry(index: Int) {
        val res = currentValue.searchLocations.removeAt(index)
        setState(currentValue.copy(searchLocations = res))
    }

    fun addEntry(location: String, index: Int, dropdownState: Boolean) {
        val res = currentValue.searchLocations.replaceAt(index, RouteCalculatorInput.Location2(location, dropdownState))
        setState(currentValue.copy(searchLocations = res))
    }
}
