package charger.map

import gesturedetectors.ScaleDetector
import gestures.ScaleGestureListener

/**
 * Reports only the start and end of a pinch, and ignores per-frame scale updates.
 */
internal class ScaleListener(
        private val onScaleBegin: () -> Unit,
        private val onScaleEnd: () -> Unit,
) : ScaleGestureListener {
    override fun onScale(detector: ScaleDetector) {}

    override fun onScaleBegin(detector: ScaleDetector) = onScaleBegin.invoke()

    override fun onScaleEnd(detector: ScaleDetector) = onScaleEnd.invoke()
}
