// Stand-in for Mapbox Maps' MapSurface and MapInitOptions (com.mapbox.maps), which are not served here: a map
// on a surface (as the car screen gives one) whose MapboxMap keeps camera and style in memory; nothing is drawn.
package com.mapbox.maps

import android.content.Context
import android.view.Surface

class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val styleUri: String? = Style.STANDARD,
)

class MapSurface(
    val context: Context,
    val surface: Surface?,
    val mapInitOptions: MapInitOptions = MapInitOptions(context),
) {
    val mapboxMap: MapboxMap = MapboxMap()

    fun surfaceCreated() {
        mapInitOptions.styleUri?.let { mapboxMap.loadStyle(it) }
    }

    fun surfaceChanged(width: Int, height: Int) {
        mapboxMap.setSize(width, height)
    }

    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}
}
