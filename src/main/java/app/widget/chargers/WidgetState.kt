/*
 * Render state for the widget; loading comes from the refreshing key.
 */
package app.widget.chargers

data class WidgetState(
    val data: WidgetChargingLocations,
    val error: Error? = null,
    val loading: Boolean,
)
