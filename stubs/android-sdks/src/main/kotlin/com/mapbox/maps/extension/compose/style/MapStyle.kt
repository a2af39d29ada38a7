// Stand-in for the Mapbox Maps Compose extension's MapStyle (com.mapbox.maps.extension.compose.style), which is
// not served here: it loads the style URI into the stand-in map when it differs from the loaded one.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mapbox.maps.extension.compose.LocalMapView

@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapView.current
    LaunchedEffect(mapView, style) {
        val map = mapView.mapboxMap
        if (!map.isStyleLoaded() || map.styleURI != style) map.loadStyle(style)
    }
}
