/*
 * Renders a Mapbox map in Compose with route layers, a charger marker, an optional location puck
 * and switchable vector tile sources. Routes reach the map through a RouteLayerController, which
 * can only be built inside a MapEffect once the map view exists. A LaunchedEffect then pushes the
 * routes to it. Whenever the config or either source changes, the style URL is reloaded, and
 * resetStyle rebuilds the source, the layers and the terrain on the loaded style.
 */
package app.map

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import annotation.getAnnotationPlugin
import app.charging6.MapConfig
import app.charging6.MapboxSource
import app.charging6.ZoomLevel
import app.graphql3.CarStringResources
import app.model.MapboxStyleUrls
import charger.map.ScaleListener
import charger.map.handleMapClick
import charger.map.toPoint
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import kotlinx.collections.immutable.ImmutableList
import map.style.addStyleLayers
import map.style.addVectorSource
import map.util.TerrainUtils
import map.util.cameraZoomHandlerFactory
import navigation.LatLng

@OptIn(MapboxExperimental::class)
@Composable
fun ElectroMap(
    mapConfig: MapConfig,
    primarySource: MapboxSource?,
    secondarySource: MapboxSource?,
    showNavigation: Boolean,
    chargerLocation: LatLng?,
    routes: ImmutableList<Route>?,
    onRouteSelected: (String) -> Unit,
    onEvteRelClicked: (String) -> Unit,
    onLongClick: () -> Unit,
    onCameraZoomed: (CameraZoomHandlerFactory) -> Unit,
    modifier: Modifier = Modifier,
    cameraState: MapViewportState = rememberSaveable(saver = MapViewportState.Saver) { MapViewportState() }
) {
    // Holds the route controller, which is null until the first MapEffect runs. Because it is
    // Compose state, assigning it restarts the route LaunchedEffect, so any routes already passed
    // in get applied.
    val routeLayerControllerState = remember { mutableStateOf<RouteLayerController?>(null) }

    // Restarts on every change of secondarySource; only a non-null value sets the camera to
    // country zoom, so going back to null leaves the zoom unchanged.
    LaunchedEffect(secondarySource){
        if(secondarySource != null){
            cameraState.setCameraOptions {
                zoom(ZoomLevel.Country.value.toDouble())
            }
        }
    }

    // Update routes whenever they change
    LaunchedEffect(routes, mapConfig, routeLayerControllerState.value) {
        // Both calls do nothing while the controller is null. Routes that arrive before the map
        // view exists are applied once the controller is created.
        routeLayerControllerState.value?.setRoutes(routes)
        // Also runs again when mapConfig changes, so the same routes are refreshed after a style
        // switch.
        routeLayerControllerState.value?.refreshRoutes()
    }

    val onLongClickListener = remember(onLongClick){
        OnMapLongClickListener {
            onLongClick()
            // Returning false leaves the long click unconsumed, so other long-click listeners
            // still receive it.
            false
        }
    }

    MapboxMap(
        modifier = modifier.fillMaxSize(),
        compass = {},
        scaleBar = {},
        attribution = {},
        logo = {},
        mapViewportState = cameraState,
        onMapLongClickListener = onLongClickListener,
        style = {
            MapStyle(style = MapboxStyleUrls.styleUrl(mapConfig.mapboxStyle))
        },
    ){
        // Keyed on Unit, so the controller and the gesture listeners are created once per map view
        // rather than on every recomposition.
        MapEffect(Unit) { mapView ->
            routeLayerControllerState.value = RouteLayerController(
                    mapboxMap = mapView.mapboxMap,
                    annotationPlugin = mapView.getAnnotationPlugin(),
                    context = mapView.context,
                    onRouteSelected = onRouteSelected
                )
            mapView.gestures.addOnMapClickListener {
                handleMapClick(
                    mapboxMap = mapView.mapboxMap,
                    point = mapView.mapboxMap.pixelForCoordinate(it),
                    onEvteRelClicked = onEvteRelClicked
                )
                // Returning false does not consume the click, so the map's other click handling
                // still runs.
                false
            }
            // Only the end of a pinch reports back, handing over a zoom handler factory built from
            // this view.
            mapView.gestures.addOnScaleListener(ScaleListener(scaleBeginAction = {

            }, scaleEndAction = {
                onCameraZoomed(cameraZoomHandlerFactory(mapView))
            }))
        }

        // The location puck and its pulsing animation are always switched on or off together.
        MapEffect(showNavigation){ view ->
            view.location.updateSettings {
                enabled = showNavigation
                pulsingEnabled = showNavigation
            }
        }

        // Loads the full style again, then changes sources and layers only inside the callback,
        // after the new style has loaded.
        MapEffect(mapConfig, primarySource, secondarySource) { view ->
            view.mapboxMap.loadStyle(MapboxStyleUrls.styleUrl(mapConfig.mapboxStyle)) { style ->
                style.resetStyle(
                    context = view.context,
                    mapConfig = mapConfig,
                    primarySource = primarySource,
                    secondarySource = secondarySource
                )
            }
        }

        // The marker is composed only while a location exists; once the location becomes null, the
        // annotation leaves composition.
        if(chargerLocation != null){
            val markerDrawable = rememberIconImage(CarStringResources.chargerLocationIcon)
            val chargerPuck = chargerLocation.toPoint()
            PointAnnotation(point = chargerPuck) {
                iconImage = markerDrawable
            }
        }
    }
}

/**
 * If the id already exists, only its tile URL list is replaced and the layers that use it stay in
 * place; otherwise a new vector source is added.
 */
private fun updateStyleSource(source: MapboxSource, style: Style) {
    if (style.styleSourceExists(source.id)) {
        style.getSourceAs<VectorSource>(source.id)?.tiles(listOf(source.url))
    } else {
        style.addVectorSource(source)
    }
}

/**
 * Resets the style by adding or updating the vector source, adding the visible layers
 * and removing the hidden ones.
 */
private fun Style.resetStyle(
    context: Context,
    mapConfig: MapConfig,
    primarySource: MapboxSource?,
    secondarySource: MapboxSource?,
) {
    // Update or add the secondary source if available, otherwise the primary one
    if (secondarySource != null) {
        // The secondary source takes precedence. If both sources are null, no source is touched,
        // but the layers are still added and the hidden ones removed.
        updateStyleSource(secondarySource, this)
    } else if (primarySource != null) {
        updateStyleSource(primarySource, this)
    }

    // Add layers for the visible layers in the current mapConfig
    addStyleLayers(mapConfig.visibleStyleLayers)

    // Remove hidden layers
    mapConfig.hiddenStyleLayerIds.forEach { layerId ->
        removeStyleLayer(layerId)
    }

    // Terrain is configured last, after the sources and layers are in place.
    TerrainUtils.configure3DTerrain(this, context)
}
