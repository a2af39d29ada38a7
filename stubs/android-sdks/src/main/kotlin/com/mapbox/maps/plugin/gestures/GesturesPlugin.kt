// Stand-in for Mapbox Maps' gestures plugin (com.mapbox.maps.plugin.gestures), which is not served here: it
// keeps the listeners; the stand-in MapView calls the click ones (there are no pinch gestures).
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

/**
 * The Mapbox interface also has gesture settings and move, rotate and shove listeners, which this
 * stub lacks.
 */
interface GesturesPlugin {
    fun addOnMapClickListener(onMapClickListener: OnMapClickListener)
    fun removeOnMapClickListener(onMapClickListener: OnMapClickListener)
    fun addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener)
    fun removeOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener)
    fun addOnScaleListener(onScaleListener: OnScaleListener)
    fun removeOnScaleListener(onScaleListener: OnScaleListener)
}

internal class GesturesPluginImpl : GesturesPlugin {
    private val clickListeners = LinkedHashSet<OnMapClickListener>()
    private val longClickListeners = LinkedHashSet<OnMapLongClickListener>()
    /**
     * Nothing here calls the scale listeners, so each one added is kept but never run; the Mapbox
     * plugin calls them during a pinch.
     */
    private val scaleListeners = LinkedHashSet<OnScaleListener>()

    override fun addOnMapClickListener(onMapClickListener: OnMapClickListener) { clickListeners += onMapClickListener }
    override fun removeOnMapClickListener(onMapClickListener: OnMapClickListener) { clickListeners -= onMapClickListener }
    override fun addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) { longClickListeners += onMapLongClickListener }
    override fun removeOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) { longClickListeners -= onMapLongClickListener }
    override fun addOnScaleListener(onScaleListener: OnScaleListener) { scaleListeners += onScaleListener }
    override fun removeOnScaleListener(onScaleListener: OnScaleListener) { scaleListeners -= onScaleListener }

    /** Listeners run in the order they were added until one consumes the click. */
    fun dispatchClick(point: Point) {
        clickListeners.toList().firstOrNull { it.onMapClick(point) }
    }

    fun dispatchLongClick(point: Point) {
        longClickListeners.toList().firstOrNull { it.onMapLongClick(point) }
    }
}

val MapPluginProviderDelegate.gestures: GesturesPlugin
    get() = getPlugin(MapView.MAPBOX_GESTURES_PLUGIN_ID)!!
