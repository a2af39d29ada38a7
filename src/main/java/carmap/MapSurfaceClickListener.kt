package carmap

import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import com.mapbox.maps.extension.androidauto.MapboxCarMap

/**
 * The car screen's surface callback in place of the one the Mapbox car map gave the host: each surface event
 * still reaches the car map, and a tap on the surface comes to onClick.
 */
open class MapSurfaceClickListener(carMap: MapboxCarMap) : SurfaceCallback {

    private val mapCallback = carMap.surfaceCallback

    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) = mapCallback.onSurfaceAvailable(surfaceContainer)

    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) = mapCallback.onSurfaceDestroyed(surfaceContainer)

    override fun onScroll(distanceX: Float, distanceY: Float) = mapCallback.onScroll(distanceX, distanceY)

    override fun onClick(x: Float, y: Float) = mapCallback.onClick(x, y)
}
