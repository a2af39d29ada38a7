/*
 * Turns a tap on the map into either a charger selection or a plain map click. It queries features
 * rendered at the tapped pixel in two touch-area layers. An empty or failed query calls
 * onMapClicked. Otherwise it picks the candidate nearest the tapped coordinate, reads its id and
 * flag from the feature properties, and reports a VectorTileChargePoint. It also provides
 * conversions between Mapbox Point and LatLng.
 */
package charger.map

import app.charging6.VectorTileChargePoint
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import navigation.LatLng
import kotlin.math.sqrt

/**
 * Flat Euclidean distance in degrees, used only to rank candidates. For example, (lat 0, lon 0) to
 * (lat 3, lon 4) gives 5.
 */
private fun distanceBetween(point1: Point, point2: Point): Double {
    return sqrt(
            (point2.latitude() - point1.latitude())
                    * (point2.latitude() - point1.latitude())
                    + (point2.longitude() - point1.longitude())
                    * (point2.longitude() - point1.longitude()))
}

internal fun MapboxMap.handleMapClick(
        screenCoordinate: ScreenCoordinate,
        onMapClicked: () -> Unit = { },
        onChargerClicked: (VectorTileChargePoint) -> Unit,
) {
    // The query is limited to the two named layers with no filter (nullValue). Its result arrives
    // in the trailing callback.
    queryRenderedFeatures(
            RenderedQueryGeometry(screenCoordinate),
            RenderedQueryOptions(
                    listOf(
                            "PINS_EXPANDED_TOUCH_AREA_LAYER_ID",
                            "ROUTE_PINS_EXPANDED_TOUCH_AREA_LAYER_ID"
                    ),
                    Value.nullValue()
            ),
    ) { expected ->
        val queriedFeatures = expected.value
        // expected.value is null when the query returns an error, so an error is handled like a
        // miss.
        if (queriedFeatures.isNullOrEmpty()) {
            onMapClicked()
        } else {
            // Converts the tapped pixel into a geographic coordinate so it can be compared with
            // the feature points.
            val touchPoint = coordinateInfoForPixel(screenCoordinate).coordinate
            // Pick the feature whose point lies closest to the tapped location
            val feature =
                    queriedFeatures.minBy { queriedFeature ->
                        (queriedFeature.queriedFeature.feature.geometry() as? Point)?.let {
                            // Non-Point geometries score Double.MAX_VALUE and so rank last. minBy
                            // cannot throw here because the list is non-empty.
                            distanceBetween(it, touchPoint)
                        }
                                ?: Double.MAX_VALUE
                    }
            // A feature with no properties or no geometry ends the handling, and neither callback
            // fires.
            val json = feature.queriedFeature.feature.properties() ?: return@queryRenderedFeatures
            val point =
                    feature.queriedFeature.feature.geometry()?.run { this as Point }?.toLatLng()
                            ?: return@queryRenderedFeatures
            val chargePoint =
                    VectorTileChargePoint(
                            chargePointId = json["_id"].asString,
                            latLng = point,
                            isEjnLocation = json["is_ejn_location"].asBoolean
                    )
            // An empty id is dropped without calling either callback.
            if (chargePoint.chargePointId.isEmpty()) {
                return@queryRenderedFeatures
            }
            onChargerClicked(chargePoint)
        }
    }
}

internal fun Point.toLatLng() = LatLng(latitude = latitude(), longitude = longitude())

/**
 * Point.fromLngLat takes longitude first, so the argument order is reversed compared with LatLng.
 */
internal fun LatLng.toPoint() = Point.fromLngLat(longitude, latitude)
