/*
 * One row of a vehicle choice list, with every field already formatted as a string.
 */
package ev.vehicles

data class SelectEVViewState(
    val modelAndVersion: String,
    val modelDates: String,
    val id: String,
    val isSelected: Boolean,
    val connectors: String,
)
