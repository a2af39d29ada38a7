// Stand-in for Mapbox Maps' point and polyline annotations (com.mapbox.maps.plugin.annotation.generated), which
// are not served here: options, annotations and managers kept in memory; nothing is drawn, so no click comes
// from the map itself.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var iconImage: String? = null
        private set
    var textField: String? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { iconImageBitmap = bitmap }
    fun withIconImage(imageId: String) = apply { iconImage = imageId }
    fun withTextField(textField: String) = apply { this.textField = textField }
}

class PointAnnotation internal constructor(val id: Long, val point: Point?, val iconImageBitmap: Bitmap?, val textField: String?)

class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
        private set
    var lineWidth: Double? = null
        private set
    var lineColorInt: Int? = null
        private set
    var lineJoin: LineJoin? = null
        private set

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun withLineColor(lineColor: Int) = apply { lineColorInt = lineColor }
    fun withLineJoin(lineJoin: LineJoin) = apply { this.lineJoin = lineJoin }
}

class PolylineAnnotation internal constructor(
    val id: Long,
    val points: List<Point>,
    val lineWidth: Double?,
    val lineColorInt: Int?,
    val lineJoin: LineJoin?,
)

fun interface OnPolylineAnnotationClickListener {
    fun onAnnotationClick(annotation: PolylineAnnotation): Boolean
}

class PointAnnotationManager internal constructor(config: AnnotationConfig?) :
    AnnotationManager<PointAnnotation, PointAnnotationOptions>(config) {
    /**
     * Only the point, bitmap icon and text field reach the annotation. An icon given by image id
     * through withIconImage(String) is left out, while Mapbox's PointAnnotation keeps it as
     * iconImage.
     */
    override fun build(id: Long, option: PointAnnotationOptions) =
        PointAnnotation(id, option.point, option.iconImageBitmap, option.textField)
}

class PolylineAnnotationManager internal constructor(config: AnnotationConfig?) :
    AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>(config) {
    private val clickListeners = LinkedHashSet<OnPolylineAnnotationClickListener>()

    override fun build(id: Long, option: PolylineAnnotationOptions) =
        PolylineAnnotation(id, option.points, option.lineWidth, option.lineColorInt, option.lineJoin)

    fun addClickListener(listener: OnPolylineAnnotationClickListener): Boolean = clickListeners.add(listener)

    fun removeClickListener(listener: OnPolylineAnnotationClickListener): Boolean = clickListeners.remove(listener)
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager(annotationConfig).also(::addAnnotationManager)

fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null): PolylineAnnotationManager =
    PolylineAnnotationManager(annotationConfig).also(::addAnnotationManager)
