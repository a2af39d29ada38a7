/*
 * Groups the stored locations with the auth flag and save timestamp; loadState fills updatedAt
 * from the created-at key.
 */
package app.widget.chargers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.alratec.electricjuice.widget.chargers.WidgetChargingLocations")
data class WidgetChargingLocations(
    val locations: List<WidgetChargingLocation>,
    val isAuthed: Boolean = false,
    val updatedAt: String,
)
