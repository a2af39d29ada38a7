/*
 * Immutable record of one charging location with its address, availability, position, speed and
 * operator; address, city, distance and maxSpeedInKw may be null.
 */
package app.charging6

import navigation.LatLng

data class EvteRel(
    val address: String?,
    val availability: ChargePointStatus,
    val availabilityRatio: AvailabilityRatio,
    val city: String?,
    val distance: Double?,
    val isFavourite: Boolean,
    val ejnLocation: Boolean,
    val id: String,
    val latLng: LatLng,
    val speed: ChargerSpeed,
    val maxSpeedInKw: Int?,
    val operatorName: String
) {
    /**
     * Holds both counts as plain integers; no ratio is computed here.
     */
    data class AvailabilityRatio(
        val totalChargers: Int,
        val availableChargers: Int
    )
}
