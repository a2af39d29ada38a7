package app.graphql2

/**
 * The GeoPointInput input type of the documents: a point, longitude first as the API writes it.
 */
data class GeoPointInput(
    val longitude: Double,
    val latitude: Double,
)
