package app.alnovio

import app.plunge.data.UserCurrentLocationInMemoryDataSource
import charger.map.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.androidauto.MapboxCarMapObserver
import com.mapbox.maps.extension.androidauto.MapboxCarMapSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Follows the user's location on the car map: while the map is on the host's surface, its camera is centred on
 * each location the car reports (car.location.CarLocationProvider).
 */
class LocationObserver(private val userLocation: UserCurrentLocationInMemoryDataSource) : MapboxCarMapObserver {

    private var scope: CoroutineScope? = null

    override fun onAttached(mapboxCarMapSurface: MapboxCarMapSurface) {
        scope = MainScope().also { scope ->
            userLocation.observe().filterNotNull().onEach {
                mapboxCarMapSurface.mapSurface.mapboxMap.setCamera(CameraOptions.Builder().center(it.toPoint()).build())
            }.launchIn(scope)
        }
    }

    override fun onDetached(mapboxCarMapSurface: MapboxCarMapSurface) {
        scope?.cancel()
        scope = null
    }
}
