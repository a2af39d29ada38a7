/*
 * Holds the display text, map position and speed class for one charger location.
 */
package app.charger.location

import app.charging6.ChargerSpeed
import navigation.LatLng

data class CarChargerLocationViewState(
    val id: String,
    val title: String,
    val subtitle: String,
    val latLng: LatLng,
    val speed: ChargerSpeed,
)
