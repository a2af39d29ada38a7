package app.version

import app.graphql2.GeoPointInput
import navigation.LatLng

/**
 * A point as the operations' coordinates input takes it.
 */
fun LatLng.toCoordinatesInput(): GeoPointInput = GeoPointInput(longitude = longitude, latitude = latitude)
