/*
 * Holds a location row's text, whether it is prominent, and its index.
 */
package routecalculator.ui

data class RouteCalculatorLocationViewState(val text: String, val isTextColourProminent: Boolean, val index: Int)
