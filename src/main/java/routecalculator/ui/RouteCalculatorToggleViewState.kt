/*
 * Holds the label and on/off state of a route calculator toggle.
 */
package routecalculator.ui

data class RouteCalculatorToggleViewState(val text: String, val isOn: Boolean)
