// Stand-in for Mapbox Maps' MapView (com.mapbox.maps), which is not served here: a plain view that draws its
// background and, over it, the features of the style's vector tiles as plain dots and areas. It holds a MapboxMap
// (camera and style in memory) and the gestures, location and annotation plugins; a tap or long press on it
// reaches the map click listeners with the coordinate under the finger.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPluginImpl
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), MapPluginProviderDelegate {

    val mapboxMap: MapboxMap = MapboxMap()

    /** The point annotations that the Compose extension has placed, with their state. */
    internal val composeAnnotations: MutableList<Pair<com.mapbox.geojson.Point, Any>> = ArrayList()

    private val gesturesPlugin = GesturesPluginImpl()
    private val locationPlugin = LocationComponentPluginImpl()
    private val annotationPlugin = AnnotationPluginImpl()
    private var downTime = 0L

    init {
        setBackgroundColor(BACKGROUND)
        isClickable = true
        setWillNotDraw(false)
        mapboxMap.subscribeCameraChanged { invalidate() }
        mapboxMap.subscribeStyleLoaded { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mapboxMap.drawVectorTiles(canvas)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = when (id) {
        MAPBOX_GESTURES_PLUGIN_ID -> gesturesPlugin as T
        MAPBOX_LOCATION_COMPONENT_PLUGIN_ID -> locationPlugin as T
        MAPBOX_ANNOTATION_PLUGIN_ID -> annotationPlugin as T
        else -> null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapboxMap.setSize(w, h)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downTime = event.eventTime
            MotionEvent.ACTION_UP -> {
                val point = mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    gesturesPlugin.dispatchLongClick(point)
                } else {
                    gesturesPlugin.dispatchClick(point)
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        const val MAPBOX_GESTURES_PLUGIN_ID = "MAPBOX_GESTURES_PLUGIN_ID"
        const val MAPBOX_LOCATION_COMPONENT_PLUGIN_ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID"
        const val MAPBOX_ANNOTATION_PLUGIN_ID = "MAPBOX_ANNOTATION_PLUGIN_ID"
        private val BACKGROUND = Color.rgb(0xE8, 0xE6, 0xE1)
    }
}
