/*
 * Describes one selectable vehicle, with its plug sockets and active flag.
 */
package routecalculator.ui

data class RouteCalculatorSelectableEVViewState(
    val id: Int,
    val isHybrid: Boolean,
    val name: String,
    val make: String,
    val sockets: List<PlugViewState>,
    val isActive: Boolean,
)
