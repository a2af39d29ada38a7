/*
 * Turns a location into a GeoJSON Point, with longitude given first.
 */
package geo.convert

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point

fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)
