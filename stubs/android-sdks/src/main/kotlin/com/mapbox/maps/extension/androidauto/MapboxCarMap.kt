// Stand-in for the Mapbox Maps Android Auto extension (com.mapbox.maps.extension.androidauto), which is not
// served here. setup() gives the host the map's surface callback (surfaceCallback, which a wrapping callback
// forwards to); when the host gives a surface, a stand-in MapSurface is made and the observers are attached to it, and detached when the surface goes.
package com.mapbox.maps.extension.androidauto

import android.graphics.Rect
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapSurface

class MapboxCarMapSurface internal constructor(
    val carContext: CarContext,
    val mapSurface: MapSurface,
    val surfaceContainer: SurfaceContainer,
)

interface MapboxCarMapObserver {
    fun onAttached(mapboxCarMapSurface: MapboxCarMapSurface) {}
    fun onDetached(mapboxCarMapSurface: MapboxCarMapSurface) {}
    fun onVisibleAreaChanged(visibleArea: Rect, edgeInsets: EdgeInsets) {}
}

interface MapboxCarMapGestureHandler {
    fun onScroll(mapboxCarMapSurface: MapboxCarMapSurface, distanceX: Float, distanceY: Float) {}
}

class MapboxCarMap {
    private val observers = LinkedHashSet<MapboxCarMapObserver>()
    private var mapInitOptions: MapInitOptions? = null

    var carContext: CarContext? = null
        private set
    var carMapSurface: MapboxCarMapSurface? = null
        private set

    /** The callback setup() gives the host: it makes the map on the surface the host gives. */
    val surfaceCallback: SurfaceCallback = object : SurfaceCallback {
        override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) = attach(surfaceContainer)
        override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) = detach()
        override fun onScroll(distanceX: Float, distanceY: Float) {
            carMapSurface?.let { gestureHandler?.onScroll(it, distanceX, distanceY) }
        }
    }

    private var gestureHandler: MapboxCarMapGestureHandler? = null

    /** The handler of the host's gestures on the map's surface (only scrolls here), or none. */
    fun setGestureHandler(gestureHandler: MapboxCarMapGestureHandler?) {
        this.gestureHandler = gestureHandler
    }

    fun setup(carContext: CarContext, mapInitOptions: MapInitOptions): MapboxCarMap = apply {
        this.carContext = carContext
        this.mapInitOptions = mapInitOptions
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(surfaceCallback)
    }

    fun registerObserver(mapboxCarMapObserver: MapboxCarMapObserver): MapboxCarMap = apply {
        observers += mapboxCarMapObserver
        carMapSurface?.let(mapboxCarMapObserver::onAttached)
    }

    fun unregisterObserver(mapboxCarMapObserver: MapboxCarMapObserver) {
        if (observers.remove(mapboxCarMapObserver)) carMapSurface?.let(mapboxCarMapObserver::onDetached)
    }

    fun clearObservers() {
        observers.toList().forEach(::unregisterObserver)
    }

    private fun attach(surfaceContainer: SurfaceContainer) {
        detach()
        val context = carContext ?: return
        val options = mapInitOptions ?: MapInitOptions(context)
        val mapSurface = MapSurface(context, surfaceContainer.surface, options).apply {
            surfaceCreated()
            surfaceChanged(surfaceContainer.width, surfaceContainer.height)
        }
        val surface = MapboxCarMapSurface(context, mapSurface, surfaceContainer)
        carMapSurface = surface
        observers.toList().forEach { it.onAttached(surface) }
    }

    private fun detach() {
        val surface = carMapSurface ?: return
        carMapSurface = null
        observers.toList().forEach { it.onDetached(surface) }
        surface.mapSurface.onDestroy()
    }
}
