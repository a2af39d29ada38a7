package app.alnovio

import app.plunge.data.UserCurrentLocationInMemoryDataSource
import charger.map.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.androidauto.MapboxCarMapGestureHandler
import com.mapbox.maps.extension.androidauto.MapboxCarMapObserver
import com.mapbox.maps.extension.androidauto.MapboxCarMapSurface

/**
 * The car map's camera, as the menu's map action strip and the host's map gestures move it: refresh centres it
 * on the user's location, stop zooms in and showMore zooms out one step; a scroll on the surface pans it.
 */
class ChargingController(private val userLocation: UserCurrentLocationInMemoryDataSource) : MapboxCarMapObserver {

    private var surface: MapboxCarMapSurface? = null

    override fun onAttached(mapboxCarMapSurface: MapboxCarMapSurface) {
        surface = mapboxCarMapSurface
    }

    override fun onDetached(mapboxCarMapSurface: MapboxCarMapSurface) {
        surface = null
    }

    fun refresh() {
        val location = userLocation.current() ?: return
        surface?.mapSurface?.mapboxMap?.setCamera(CameraOptions.Builder().center(location.toPoint()).build())
    }

    fun stop() = zoomBy(1.0)

    fun showMore() = zoomBy(-1.0)

    private fun zoomBy(step: Double) {
        val map = surface?.mapSurface?.mapboxMap ?: return
        map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom + step).build())
    }

    val gestureHandler = object : MapboxCarMapGestureHandler {
        override fun onScroll(mapboxCarMapSurface: MapboxCarMapSurface, distanceX: Float, distanceY: Float) {
            val map = mapboxCarMapSurface.mapSurface.mapboxMap
            val center = map.pixelForCoordinate(map.cameraState.center)
            val moved = ScreenCoordinate(center.x + distanceX, center.y + distanceY)
            map.setCamera(CameraOptions.Builder().center(map.coordinateForPixel(moved)).build())
        }
    }

    /** The gesture handler the car map takes while the menu is shown. */
    fun carConnectionCallback(): MapboxCarMapGestureHandler = gestureHandler
}
