// Stand-in for the Mapbox Maps Compose extension (com.mapbox.maps.extension.compose), which is not served here.
// MapboxMap shows the stand-in MapView (a plain surface); its style, content and effects act on that view's
// in-memory map, and the viewport state drives its camera.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.CoroutineScope

/** The MapView of the enclosing MapboxMap. */
internal val LocalMapView = staticCompositionLocalOf<MapView> { error("Only inside MapboxMap") }

class MapboxMapScope internal constructor()
class MapCompassScope internal constructor()
class MapScaleBarScope internal constructor()
class MapAttributionScope internal constructor()
class MapLogoScope internal constructor()

/**
 * The compass, scale bar, logo and attribution slots default to empty in this stub, so no
 * ornaments show unless the caller passes them, unlike the Mapbox Compose extension, whose
 * defaults show its standard compass, scale bar, logo and attribution.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    onMapClickListener: OnMapClickListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    style: @Composable () -> Unit = { MapStyle(style = Style.STANDARD) },
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }

    DisposableEffect(mapView, mapViewportState) {
        mapViewportState.attach(mapView.mapboxMap)
        onDispose { mapViewportState.detach(mapView.mapboxMap) }
    }
    DisposableEffect(mapView, onMapClickListener) {
        onMapClickListener?.let(mapView.gestures::addOnMapClickListener)
        onDispose { onMapClickListener?.let(mapView.gestures::removeOnMapClickListener) }
    }
    DisposableEffect(mapView, onMapLongClickListener) {
        onMapLongClickListener?.let(mapView.gestures::addOnMapLongClickListener)
        onDispose { onMapLongClickListener?.let(mapView.gestures::removeOnMapLongClickListener) }
    }

    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            style()
            content?.invoke(MapboxMapScope())
        }
        MapCompassScope().compass()
        MapScaleBarScope().scaleBar()
        MapLogoScope().logo()
        MapAttributionScope().attribution()
    }
}

/** Runs [block] with the map's MapView whenever the key changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1) { block(mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1, key2) { block(mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(key1, key2, key3) { block(mapView) }
}

@Composable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(*keys) { block(mapView) }
}
