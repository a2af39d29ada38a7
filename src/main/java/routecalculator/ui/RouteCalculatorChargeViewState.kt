/*
 * Holds a route calculator charge entry's title and its percentage value.
 */
package routecalculator.ui

data class RouteCalculatorChargeViewState(val title: String, val percentage: Float)
