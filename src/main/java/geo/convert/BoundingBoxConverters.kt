/*
 * Converts between the search LonLatBBox and the GeoJSON BoundingBox through their corner points.
 */
package geo.convert

import com.mapbox.geojson.BoundingBox
import com.mapbox.search.internal.bindgen.LonLatBBox

fun LonLatBBox.toBoundingBox(): BoundingBox = BoundingBox.fromPoints(min, max)

fun BoundingBox.toLonLatBBox(): LonLatBBox = LonLatBBox(southwest(), northeast())
