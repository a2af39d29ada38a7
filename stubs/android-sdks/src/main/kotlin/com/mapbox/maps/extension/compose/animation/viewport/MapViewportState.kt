// Stand-in for the Mapbox Maps Compose extension's viewport state (com.mapbox.maps.extension.compose.animation.viewport),
// which is not served here. It holds the camera (kept across recreation by its Saver) and applies it to the
// map it is attached to; transitions jump at once. Following the puck keeps the camera where it is, as the
// stand-in has no location puck.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions

enum class ViewportStatus { IDLE, FOLLOW_PUCK, OVERVIEW }

fun interface CompletionListener {
    fun onComplete(isFinished: Boolean)
}

@Stable
class MapViewportState(
    initialCameraState: CameraState = CameraState(
        Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0,
    ),
) {
    var cameraState: CameraState? by mutableStateOf(initialCameraState)
        private set

    var mapViewportStatus: ViewportStatus by mutableStateOf(ViewportStatus.IDLE)
        private set

    private var mapboxMap: MapboxMap? = null
    private var cameraSubscription: Cancelable? = null

    fun setCameraOptions(cameraOptions: CameraOptions) {
        mapViewportStatus = ViewportStatus.IDLE
        apply(cameraOptions)
    }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        setCameraOptions(CameraOptions.Builder().apply(block).build())
    }

    /**
     * In this stub the camera jumps at once and only zoom, pitch and padding change: the centre
     * and bearing stay put, defaultTransitionOptions is ignored and the listener always gets true.
     * The public class animates the camera and then keeps it on the location puck.
     */
    fun transitionToFollowPuckState(
        followPuckViewportStateOptions: FollowPuckViewportStateOptions = FollowPuckViewportStateOptions.Builder().build(),
        defaultTransitionOptions: DefaultViewportTransitionOptions = DefaultViewportTransitionOptions.Builder().build(),
        completionListener: CompletionListener? = null,
    ) {
        mapViewportStatus = ViewportStatus.FOLLOW_PUCK
        apply(
            CameraOptions.Builder()
                .zoom(followPuckViewportStateOptions.zoom)
                .pitch(followPuckViewportStateOptions.pitch)
                .padding(followPuckViewportStateOptions.padding)
                .build(),
        )
        completionListener?.onComplete(true)
    }

    /**
     * In this stub the camera jumps at once to a fit of the geometry, or to the average of its
     * points at maxZoom if no map is attached. defaultTransitionOptions is ignored and the
     * listener always gets true, while the public class animates the overview transition.
     */
    fun transitionToOverviewState(
        overviewViewportStateOptions: OverviewViewportStateOptions,
        defaultTransitionOptions: DefaultViewportTransitionOptions = DefaultViewportTransitionOptions.Builder().build(),
        completionListener: CompletionListener? = null,
    ) {
        mapViewportStatus = ViewportStatus.OVERVIEW
        val points = overviewViewportStateOptions.geometry.points()
        val map = mapboxMap
        val camera = map?.cameraFor(points, overviewViewportStateOptions.geometryPadding, overviewViewportStateOptions.maxZoom)
            ?: CameraOptions.Builder()
                .center(points.centre())
                .zoom(overviewViewportStateOptions.maxZoom)
                .build()
        apply(
            CameraOptions.Builder()
                .center(camera.center)
                .zoom(camera.zoom)
                .padding(overviewViewportStateOptions.padding)
                .build(),
        )
        completionListener?.onComplete(true)
    }

    internal fun attach(map: MapboxMap) {
        mapboxMap = map
        cameraState?.let {
            map.setCamera(CameraOptions.Builder().center(it.center).padding(it.padding).zoom(it.zoom).bearing(it.bearing).pitch(it.pitch).build())
        }
        cameraSubscription = map.subscribeCameraChanged { cameraState = it.cameraState }
    }

    internal fun detach(map: MapboxMap) {
        if (mapboxMap === map) {
            cameraSubscription?.cancel()
            cameraSubscription = null
            mapboxMap = null
        }
    }

    private fun apply(options: CameraOptions) {
        val map = mapboxMap
        if (map != null) {
            map.setCamera(options)
        } else {
            val current = cameraState ?: return
            cameraState = CameraState(
                options.center ?: current.center,
                options.padding ?: current.padding,
                options.zoom ?: current.zoom,
                options.bearing ?: current.bearing,
                options.pitch ?: current.pitch,
            )
        }
    }

    companion object {
        /** Saves the camera as numbers: centre, zoom, bearing, pitch and padding. */
        val Saver: Saver<MapViewportState, List<Double>> = Saver(
            save = { state ->
                state.cameraState?.let {
                    listOf(
                        it.center.longitude(), it.center.latitude(), it.zoom, it.bearing, it.pitch,
                        it.padding.top, it.padding.left, it.padding.bottom, it.padding.right,
                    )
                }
            },
            restore = { v ->
                MapViewportState(CameraState(Point.fromLngLat(v[0], v[1]), EdgeInsets(v[5], v[6], v[7], v[8]), v[2], v[3], v[4]))
            },
        )
    }
}

@Composable
fun rememberMapViewportState(
    key: String? = null,
    init: MapViewportState.() -> Unit = {},
): MapViewportState = rememberSaveable(key = key, saver = MapViewportState.Saver) {
    MapViewportState().apply(init)
}

private fun Geometry.points(): List<Point> = when (this) {
    is Point -> listOf(this)
    is MultiPoint -> coordinates()
    is LineString -> coordinates()
    is MultiLineString -> coordinates().flatten()
    is Polygon -> coordinates().flatten()
    is MultiPolygon -> coordinates().flatten().flatten()
    is GeometryCollection -> geometries().flatMap { it.points() }
    else -> emptyList()
}

private fun List<Point>.centre(): Point? =
    if (isEmpty()) null else Point.fromLngLat(map { it.longitude() }.average(), map { it.latitude() }.average())
