// Stand-in for Mapbox Maps' value types (com.mapbox.maps), which are not served here.
package com.mapbox.maps

import android.util.Log
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

/** Where a layer goes: above the layer with that id, below it, or at an index (all null: on top). */
data class LayerPosition(val above: String?, val below: String?, val at: Int?)

data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

/**
 * This has no anchor, unlike Mapbox Maps' CameraOptions and its Builder, which also carry one.
 */
class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

class CoordinateInfo(val coordinate: Point, val isOnSurface: Boolean)

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Value)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String?>)

/** An image given by a drawable resource id or a bitmap. */
class ImageHolder private constructor(val drawableId: Int?, val bitmap: android.graphics.Bitmap?) {
    companion object {
        @JvmStatic fun from(drawableId: Int) = ImageHolder(drawableId, null)
        @JvmStatic fun from(bitmap: android.graphics.Bitmap) = ImageHolder(null, bitmap)
    }
}

object MapboxLogger {
    @JvmStatic fun logD(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun logI(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun logW(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun logE(tag: String, message: String) { Log.e(tag, message) }
}

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapboxExperimental

data class CanonicalTileID(val z: Byte, val x: Int, val y: Int)
