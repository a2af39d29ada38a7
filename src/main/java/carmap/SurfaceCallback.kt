package carmap

import com.mapbox.maps.extension.androidauto.MapboxCarMapObserver
import com.mapbox.maps.extension.androidauto.MapboxCarMapSurface

/** The Mapbox car map's surface, as the car screens' map renderers name it. */
typealias CarMapSurface = MapboxCarMapSurface

/**
 * A car map observer under the names the car screens' map renderers use: the car map's attach and detach
 * reach onSurfaceAttached and onSurfaceDetached.
 */
interface SurfaceCallback : MapboxCarMapObserver {
    fun onSurfaceAttached(mapboxCarMapSurface: CarMapSurface)

    fun onSurfaceDetached(mapboxCarMapSurface: CarMapSurface)

    override fun onAttached(mapboxCarMapSurface: MapboxCarMapSurface) = onSurfaceAttached(mapboxCarMapSurface)

    override fun onDetached(mapboxCarMapSurface: MapboxCarMapSurface) = onSurfaceDetached(mapboxCarMapSurface)
}
