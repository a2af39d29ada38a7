package app.version

import app.graphql2.GeoPointInput
import navigation.LatLng

/** The point as the API's coordinates input takes it. */
fun LatLng.toCoordinatesInput() = GeoPointInput(longitude = longitude, latitude = latitude)

/** The coordinates as the distance query takes them. */
fun LatLng.toInput() = toCoordinatesInput()
