// Stand-in for Mapbox Maps' MapboxMap (com.mapbox.maps), which is not served here. It keeps the camera and
// the loaded style in memory and converts between screen pixels and coordinates with a Web Mercator
// projection of the camera; styles load at once (no style is fetched), and rendered-feature queries answer from
// the GeoJSON sources and the vector sources' tiles (VectorTiles) of the queried layers.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import java.util.Date
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor() : MapboxStyleManager() {
    private var styleState: StyleState = StyleState("")
    private var loadedStyle: Style? = null
    override val state: StyleState get() = styleState
    private val mapLoadedCallbacks = LinkedHashSet<MapLoadedCallback>()
    private val styleLoadedCallbacks = LinkedHashSet<StyleLoadedCallback>()
    private val cameraChangedCallbacks = LinkedHashSet<CameraChangedCallback>()

    internal var width = 0
    internal var height = 0

    /** A fit asked for before the map had a size; it is applied once the size is known. */
    private var pendingFit: Triple<List<Point>, EdgeInsets, Double?>? = null

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** The loaded style, or null before the first load finishes. */
    val style: Style?
        get() = loadedStyle

    override fun isStyleLoaded(): Boolean = styleState.loaded

    /** Loads a style by URI or JSON: it starts empty (no fetch) and is loaded before this returns. */
    @JvmOverloads
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val begin = Date()
        val state = StyleState(style).also { it.loaded = true }
        styleState = state
        val loaded = Style(state)
        loadedStyle = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        val interval = EventTimeInterval(begin, Date())
        styleLoadedCallbacks.toList().forEach { it.run(StyleLoaded(interval)) }
        mapLoadedCallbacks.toList().forEach { it.run(MapLoaded(interval)) }
    }

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let(onStyleLoaded::onStyleLoaded)
    }

    fun subscribeMapLoaded(mapLoadedCallback: MapLoadedCallback): Cancelable {
        mapLoadedCallbacks += mapLoadedCallback
        return Cancelable { mapLoadedCallbacks -= mapLoadedCallback }
    }

    fun subscribeStyleLoaded(styleLoadedCallback: StyleLoadedCallback): Cancelable {
        styleLoadedCallbacks += styleLoadedCallback
        return Cancelable { styleLoadedCallbacks -= styleLoadedCallback }
    }

    fun subscribeCameraChanged(cameraChangedCallback: CameraChangedCallback): Cancelable {
        cameraChangedCallbacks += cameraChangedCallback
        return Cancelable { cameraChangedCallbacks -= cameraChangedCallback }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val current = cameraState
        cameraState = CameraState(
            center = cameraOptions.center ?: current.center,
            padding = cameraOptions.padding ?: current.padding,
            zoom = (cameraOptions.zoom ?: current.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
            bearing = cameraOptions.bearing ?: current.bearing,
            pitch = cameraOptions.pitch ?: current.pitch,
        )
        val event = CameraChanged(cameraState, Date())
        cameraChangedCallbacks.toList().forEach { it.run(event) }
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val scale = worldSize(cameraState.zoom)
        val (cx, cy) = project(cameraState.center, scale)
        val (x, y) = project(coordinate, scale)
        val (ox, oy) = viewportCenter()
        return ScreenCoordinate(x - cx + ox, y - cy + oy)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = worldSize(cameraState.zoom)
        val (cx, cy) = project(cameraState.center, scale)
        val (ox, oy) = viewportCenter()
        return unproject(pixel.x - ox + cx, pixel.y - oy + cy, scale)
    }

    fun coordinateInfoForPixel(pixel: ScreenCoordinate): CoordinateInfo = CoordinateInfo(coordinateForPixel(pixel), true)

    /**
     * Answers with the features of the queried layers' sources drawn within [TOUCH_RADIUS_PX] of the queried pixel:
     * a GeoJSON source's features, and a vector source's features of the layer's source-layer on the tiles around
     * the pixel at the camera's zoom (fetched now where they are not loaded yet). Layer filters are not applied.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback,
    ): Cancelable {
        val state = styleState
        val target = geometry.screenCoordinate
        val layers = state.layers.filter { options.layerIds == null || it.first in options.layerIds }
        val result = layers.flatMap { (layerId, props) ->
            val sourceId = props["source"]?.contents as? String ?: return@flatMap emptyList()
            val sourceLayer = props["source-layer"]?.contents as? String
            val features = (state.sourceObjects[sourceId] as? GeoJsonSource)?.features()
                ?: vectorFeaturesAround(state, sourceId, sourceLayer, target)
            features.filter { isAt(it, target, TOUCH_RADIUS_PX) }
                .map { QueriedRenderedFeature(QueriedFeature(it, sourceId, sourceLayer, Value.nullValue()), listOf(layerId)) }
        }
        callback.run(ExpectedFactory.createValue<String, List<QueriedRenderedFeature>>(result))
        return Cancelable { }
    }

    private fun vectorFeaturesAround(state: StyleState, sourceId: String, sourceLayer: String?, target: ScreenCoordinate): List<Feature> {
        val source = VectorTileSource.of(state.sources[sourceId]) ?: return emptyList()
        val z = source.tileZoom(cameraState.zoom)
        val corner1 = coordinateForPixel(ScreenCoordinate(target.x - TOUCH_RADIUS_PX, target.y - TOUCH_RADIUS_PX))
        val corner2 = coordinateForPixel(ScreenCoordinate(target.x + TOUCH_RADIUS_PX, target.y + TOUCH_RADIUS_PX))
        return tilesCovering(corner1, corner2, z).flatMap { (x, y) -> state.tiles.load(source.url(z, x, y), z, x, y)[sourceLayer].orEmpty() }
    }

    /** The camera that shows all [points] inside the map less [padding], zoomed in at most to [maxZoom]. */
    internal fun cameraFor(points: List<Point>, padding: EdgeInsets, maxZoom: Double?): CameraOptions {
        if (points.isEmpty()) return CameraOptions.Builder().build()
        pendingFit = if (width > 0 && height > 0) null else Triple(points, padding, maxZoom)
        val projected = points.map { project(it, TILE_SIZE) }
        val minX = projected.minOf { it.first }
        val maxX = projected.maxOf { it.first }
        val minY = projected.minOf { it.second }
        val maxY = projected.maxOf { it.second }
        val center = unproject((minX + maxX) / 2, (minY + maxY) / 2, TILE_SIZE)
        val availableWidth = width - padding.left - padding.right
        val availableHeight = height - padding.top - padding.bottom
        val fitZoom = if (availableWidth > 0 && availableHeight > 0 && (maxX > minX || maxY > minY)) {
            log2(min(availableWidth / (maxX - minX), availableHeight / (maxY - minY)))
        } else {
            null
        }
        val zoom = listOfNotNull(fitZoom, maxZoom).minOrNull() ?: cameraState.zoom
        return CameraOptions.Builder().center(center).padding(padding).zoom(zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)).build()
    }

    internal fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        val fit = pendingFit ?: return
        if (width > 0 && height > 0) {
            val camera = cameraFor(fit.first, fit.second, fit.third)
            setCamera(CameraOptions.Builder().center(camera.center).zoom(camera.zoom).build())
        }
    }

    private fun viewportCenter(): Pair<Double, Double> {
        val p = cameraState.padding
        return (p.left + (width - p.left - p.right) / 2) to (p.top + (height - p.top - p.bottom) / 2)
    }

    private fun worldSize(zoom: Double) = TILE_SIZE * Math.pow(2.0, zoom)

    private fun project(point: Point, scale: Double): Pair<Double, Double> {
        val lat = Math.toRadians(point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        val x = (point.longitude() + 180.0) / 360.0 * scale
        val y = (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2 * scale
        return x to y
    }

    private fun unproject(x: Double, y: Double, scale: Double): Point {
        val lon = x / scale * 360.0 - 180.0
        val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * y / scale))))
        return Point.fromLngLat(lon, lat)
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051128779807
        const val TOUCH_RADIUS_PX = 24.0
    }
}
