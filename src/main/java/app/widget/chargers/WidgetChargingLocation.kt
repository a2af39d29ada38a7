/*
 * Serializable snapshot of one favourite charging location, written to widget preferences by
 * FavouritesWidgetPrefs.saveState, with an empty address when the source had none.
 */
package app.widget.chargers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.LatLng

@Serializable
@SerialName("com.alratec.electricjuice.widget.chargers.WidgetChargingLocation")
data class WidgetChargingLocation(
    val address: String,
    val locationId: String,
    val latLng: LatLng,
    val chargingSpeed: Int?,
)
