// Stand-in for the Mapbox gestures library's scale detector (com.mapbox.android.gestures), which is not served
// here. The stand-in map has no pinch gestures, so none is ever made by it.
package com.mapbox.android.gestures

open class StandardScaleGestureDetector(val scaleFactor: Float = 1f)
