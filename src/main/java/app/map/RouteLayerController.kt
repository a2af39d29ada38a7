/*
 * Draws route alternatives as polylines on a Mapbox map, puts charger markers at route waypoints,
 * and writes the selected route's chargers into the ROUTE_PATH_SOURCE_ID GeoJSON source. Callers
 * set routes and then call refreshRoutes, which also runs when the map reports it has loaded.
 * Polylines and markers are redrawn only when the new routes differ from drawnRoutes in count,
 * selection or path, and each redraw first removes everything drawn before. Each route gets its
 * own polyline annotation manager, named "polyline<id>", and a tap on it is parsed back into an
 * int for onRouteSelected.
 */
package app.map

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.common.extensions.plus
import app.common.extensions.plusAll
import app.resources2.Drawables
import app.routeplan.ui.PathChargerViewState
import app.routeplan.ui.PathViewState
import app.util2.BitmapUtils
import charger.map.toPoint
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import map.style.addRoutePathSource
import navigation.LatLng
import navigation.isValid
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class RouteLayerController(
    private val mapboxMap: MapboxMap,
    private val annotationPlugin: AnnotationPlugin,
    private val context: Context,
    private val onRouteSelected: (Int) -> Unit,
) {
    /**
     * Setting this draws nothing by itself; refreshRoutes must run afterwards, and a null value
     * makes it clear the map.
     */
    var routes: List<PathViewState>? = null

    /**
     * Held as List<Any>, so clearRoutes has to cast it back before it can delete the markers.
     */
    private var chargerAnnotations: List<Any>? = null

    /**
     * Created on the first addChargerMarkers call and kept for the controller's lifetime;
     * clearRoutes deletes only its annotations and never removes the manager.
     */
    private val markerManager by lazy { annotationPlugin.createPointAnnotationManager() }
    /**
     * Routes that currently have polylines on the map; matchesRoutes compares against this list.
     */
    private var drawnRoutes: List<PathViewState> = emptyList()
    /**
     * One manager per drawn route, tracked so clearRoutes can remove each one from the plugin.
     */
    private var routeLayers: List<PolylineAnnotationManager> = emptyList()

    init {
        // Makes sure routes set before the style was ready get drawn after all, because
        // refreshRoutes returns early until then.
        mapboxMap.subscribeMapLoaded { refreshRoutes() }
    }

    fun refreshRoutes() {
        // With no style, or a style not yet loaded, nothing is drawn or cleared; the map-loaded
        // subscription runs this again later.
        val style = mapboxMap.style ?: return
        if (!style.isStyleLoaded()) return

        val currentRoutes = routes
        // An empty list also ends up here while routes are drawn, because the sizes differ;
        // drawRoutes then only clears. Example: the same two routes with the selection moved fail
        // matchesRoutes, so both are redrawn in their new colours.
        if (currentRoutes != null && !matchesRoutes(currentRoutes)) {
            drawRoutes(currentRoutes)
            val allCoordinates =
                currentRoutes.flatMap { route -> route.waypointCoordinates }
            // This must come after drawRoutes, because drawRoutes starts with clearRoutes, which
            // would otherwise delete the new markers.
            addChargerMarkers(allCoordinates)
        }

        currentRoutes?.firstOrNull { it.isSelectedRoute }
            ?.chargers
            ?.let { chargers ->
                updateRouteSource(toFeatureCollection(chargers))
                // This returns from refreshRoutes itself, since let is inline; the null-routes
                // clearing below cannot apply on this path anyway.
                return
            }

        // When routes is null, this removes every drawn layer and marker.
        if (currentRoutes == null && drawnRoutes.isNotEmpty()) {
            clearRoutes()
        }
    }

    /**
     * Updates the existing source in place, or creates it through addRoutePathSource the first
     * time.
     */
    private fun updateRouteSource(collection: FeatureCollection) {
        mapboxMap.style?.let { activeStyle ->
            if (activeStyle.styleSourceExists("ROUTE_PATH_SOURCE_ID")) {
                val source = activeStyle.getSource("ROUTE_PATH_SOURCE_ID")
                // A source with this id that is not a GeoJsonSource is left unchanged, and only a
                // warning is logged.
                val routeSource = if (source is GeoJsonSource) {
                    source
                } else {
                    MapboxLogger.logW(
                        "StyleSourcePlugin",
                        "Given sourceId = ROUTE_PATH_SOURCE_ID is not requested type in getSourceAs.",
                    )
                    null
                }
                routeSource?.featureCollection(collection)
            } else {
                activeStyle.addRoutePathSource(collection)
            }
        }
    }

    private fun addChargerMarkers(coordinates: List<LatLng>) {
        // The marker bitmap is rebuilt on every call, scaled to 0.8.
        val marker =
            BitmapUtils.fromDrawable(
                context = context,
                drawable = Drawables.chargerMarker,
                scaleFactor = 0.8f,
            )
        val options =
            coordinates.map { waypoint ->
                PointAnnotationOptions()
                    .withPoint(waypoint.toPoint())
                    .withIconImage(marker)
                    .withTextField("")
            }
        // Any earlier annotations have already been deleted by clearRoutes in drawRoutes, so
        // replacing the reference loses nothing.
        chargerAnnotations = markerManager.create(options)
    }

    /**
     * The comparison ignores order: both lists are sorted by id and then compared pairwise on
     * selection and path only. Example: drawn [id1 selected, id2] against new [id2 selected, id1]
     * gives [id2, id1] for both, but id2's selection differs, so the result is false. Changes to
     * waypoints or chargers alone count as a match.
     */
    private fun matchesRoutes(list: List<PathViewState>): Boolean {
        if (list.size != drawnRoutes.size) return false
        val newList = list.sortedByDescending { it.id }
        val oldList = drawnRoutes.sortedByDescending { it.id }
        return newList.zip(oldList).all {
            it.first.isSelectedRoute == it.second.isSelectedRoute &&
                    it.first.path == it.second.path
        }
    }

    /**
     * Resetting drawnRoutes means a later non-empty list never matches, so the next refresh
     * redraws.
     */
    private fun clearRoutes() {
        routeLayers.forEach { layer ->
            annotationPlugin.removeAnnotationManager(layer)
        }
        routeLayers = emptyList()
        chargerAnnotations?.let { annotations ->
            @Suppress("UNCHECKED_CAST")
            markerManager.delete(annotations as List<Nothing>)
        }
        chargerAnnotations = null
        drawnRoutes = emptyList()
    }

    private fun drawRoutes(routes: List<PathViewState>) {
        clearRoutes()

        var allPoints = emptyList<Point>()

        routes.forEach { route ->
            val polylineCoordinates = route.path.map { it.toPoint() }

            // The polyline is drawn in its own manager, which is registered in routeLayers through
            // createRouteLayer.
            drawRoute(route, polylineCoordinates)

            allPoints = allPoints.plusAll(polylineCoordinates)
        }
    }

    /**
     * In AnnotationConfig's positional order, the first argument is the layer to place below and
     * the second is this manager's own layer id.
     */
    private fun createRouteLayer(routeId: String): PolylineAnnotationManager {
        val routeLayer =
            annotationPlugin.createPolylineAnnotationManager(
                AnnotationConfig("ROUTE_PATH_LAYER_ID", routeId),
            )

        routeLayer.addClickListener {
            onPolylineSelected(routeId)
            // Returning false leaves the click unconsumed, so other click handling still runs.
            false
        }
        routeLayers += routeLayer
        return routeLayer
    }

    private fun onPolylineSelected(routeId: String) {
        // Example: "polyline3" gives 3; "polylineX" gives null from toIntOrNull, so no callback is
        // made.
        if (!routeId.startsWith("polyline")) return
        val index = routeId.replace("polyline", "").toIntOrNull()
        index?.let { tappedId -> onRouteSelected(tappedId) }
    }

    private fun drawRoute(
        route: PathViewState,
        polylineCoordinates: List<Point>,
    ) {
        // The selected route gets one fixed colour and every other route another; Color(Long)
        // reads each literal as ARGB.
        val routeColor =
            Color(
                if (route.isSelectedRoute) {
                    0xFF32CD32
                } else {
                    0xB4B4B4FF
                }
            )

        val polylineOptions =
            PolylineAnnotationOptions()
                .withPoints(polylineCoordinates)
                .withLineWidth(5.0)
                .withLineColor(routeColor.toArgb())
                .withLineJoin(LineJoin.ROUND)

        // This name is the format that onPolylineSelected parses back into the route id.
        val layer = createRouteLayer("polyline${route.id}")
        layer.create(polylineOptions)

        // The route is recorded only after its polyline exists, so drawnRoutes matches what is on
        // the map.
        drawnRoutes += route
    }

    /**
     * Chargers with invalid coordinates are logged and dropped. Each valid one becomes a point
     * feature with an _id (empty when chargePointId is null) and an is_ejn_location flag. An empty
     * input gives an empty collection.
     */
    private fun toFeatureCollection(chargers: List<PathChargerViewState>): FeatureCollection {
        val features =
            chargers.mapNotNull { charger ->
                if (charger.coordinate.isValid()) {
                    val point = charger.coordinate.toPoint()
                    val feature = Feature.fromGeometry(point)
                    feature.addStringProperty("_id", charger.chargePointId.orEmpty())
                    feature.addBooleanProperty("is_ejn_location", charger.isEjnCharger)
                    feature
                } else {
                    // Logs directly through processLog with the logger's default tag and no
                    // throwable.
                    val logger = Logger
                    val tag = logger.tag
                    val severity = Severity.Error
                    // Only log when the configured minimum severity lets errors through
                    if (logger.config.minSeverity <= severity) {
                        logger.processLog(severity, tag, null, "Invalid coordinates for charger: ${charger.chargePointId}")
                    }
                    // Returning null here makes mapNotNull leave this charger out of the features.
                    return@mapNotNull null
                }
            }
        return FeatureCollection.fromFeatures(features)
    }
}
