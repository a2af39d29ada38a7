package carmap

import android.graphics.Rect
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

    override fun onVisibleAreaChanged(visibleArea: Rect) = mapCallback.onVisibleAreaChanged(visibleArea)

    override fun onStableAreaChanged(stableArea: Rect) = mapCallback.onStableAreaChanged(stableArea)

    override fun onScroll(distanceX: Float, distanceY: Float) = mapCallback.onScroll(distanceX, distanceY)

    override fun onFling(velocityX: Float, velocityY: Float) = mapCallback.onFling(velocityX, velocityY)

    override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) = mapCallback.onScale(focusX, focusY, scaleFactor)

    override fun onClick(x: Float, y: Float) = mapCallback.onClick(x, y)
}
