// Stand-in for the Mapbox Maps Android Auto extension (com.mapbox.maps.extension.androidauto), which is not
// served here. setup() takes the car screen's surface callback; when the host gives a surface, a stand-in
// MapSurface is made and the observers are attached to it, and detached when the surface goes.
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

fun interface MapboxCarMapInitializer {
    fun onCreate(carContext: CarContext): MapInitOptions
}

class MapboxCarMap {
    private val observers = LinkedHashSet<MapboxCarMapObserver>()
    private var initializer: MapboxCarMapInitializer? = null

    var carContext: CarContext? = null
        private set
    var carMapSurface: MapboxCarMapSurface? = null
        private set

    fun setup(carContext: CarContext, mapboxCarMapInitializer: MapboxCarMapInitializer): MapboxCarMap = apply {
        this.carContext = carContext
        initializer = mapboxCarMapInitializer
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(object : SurfaceCallback {
            override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) = attach(surfaceContainer)
            override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) = detach()
        })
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
        val options = initializer?.onCreate(context) ?: MapInitOptions(context)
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
