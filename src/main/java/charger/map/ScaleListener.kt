/*
 * Adapts Mapbox scale gestures to two lambdas, run when a pinch begins and ends. Per-step scale
 * updates are ignored.
 */
package charger.map

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.gestures.OnScaleListener

internal class ScaleListener(
        private val onScaleBegin: () -> Unit,
        private val onScaleEnd: () -> Unit,
) : OnScaleListener {
    override fun onScale(detector: StandardScaleGestureDetector) {}

    override fun onScaleBegin(detector: StandardScaleGestureDetector) = onScaleBegin.invoke()

    override fun onScaleEnd(detector: StandardScaleGestureDetector) = onScaleEnd.invoke()
}
