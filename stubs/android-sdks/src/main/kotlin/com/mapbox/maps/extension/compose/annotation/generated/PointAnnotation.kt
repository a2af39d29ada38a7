// Stand-in for the Mapbox Maps Compose extension's PointAnnotation (com.mapbox.maps.extension.compose.annotation.generated),
// which is not served here: while composed, the annotation is listed on the stand-in MapView; nothing is drawn.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.annotation.IconImage

@Stable
class PointAnnotationState {
    var iconImage: IconImage? by mutableStateOf(null)
    var textField: String? by mutableStateOf(null)
}

@Composable
fun PointAnnotation(point: Point, init: PointAnnotationState.() -> Unit = {}) {
    val mapView = LocalMapView.current
    val state = remember { PointAnnotationState() }
    state.init()
    DisposableEffect(mapView, point) {
        val entry = point to state
        mapView.composeAnnotations += entry
        onDispose { mapView.composeAnnotations -= entry }
    }
}
