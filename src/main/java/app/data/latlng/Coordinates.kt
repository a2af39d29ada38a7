package app.data.latlng

/**
 * A point read from the API's coordinates objects (latLngAdapter builds it longitude first).
 */
data class Coordinates(
    val longitude: Double,
    val latitude: Double,
)
