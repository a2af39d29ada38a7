// Stand-in for the tile loading of Mapbox Maps' renderer (com.mapbox.maps), which is not served here: a vector source's
// tiles are fetched from its "tiles" URL (through the HTTP interceptor the app set on HttpServiceFactory), decoded with
// mapbox-vector-tile-java and kept for the loaded style, when the map's rendered-feature queries or the MapView's
// drawing first need them.
package com.mapbox.maps

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.mapbox.bindgen.Value
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.MvtReader
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.TagKeyValueMapConverter
import org.locationtech.jts.geom.GeometryFactory
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan
import kotlin.math.cos
import org.locationtech.jts.geom.Geometry as JtsGeometry
import org.locationtech.jts.geom.LineString as JtsLineString
import org.locationtech.jts.geom.Point as JtsPoint
import org.locationtech.jts.geom.Polygon as JtsPolygon

/** A vector tile's features by source layer. */
internal typealias TileLayers = Map<String, List<Feature>>

/** The tiles of one loaded style, by their URL. */
internal class VectorTiles {
    private val loaded = ConcurrentHashMap<String, TileLayers>()

    /** The tile, fetched where it is not loaded yet; a tile that can't be had has no features. */
    fun load(url: String, z: Int, x: Int, y: Int): TileLayers = loaded.getOrPut(url) { fetch(url, z, x, y) }

    private fun fetch(url: String, z: Int, x: Int, y: Int): TileLayers = try {
        val intercepted = HttpServiceFactory.intercept(HttpRequest(url))
        var response = intercepted.response ?: intercepted.request!!.let { request ->
            val connection = URL(escaped(request.url)).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            request.headers.forEach(connection::setRequestProperty)
            val code = connection.responseCode
            val data = (if (code in 200..299) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
            HttpResponse(request, code, data ?: ByteArray(0))
        }
        HttpServiceFactory.interceptor?.onResponse(response) { response = it }
        if (response.code in 200..299) decode(response.data, z, x, y) else emptyMap()
    } catch (e: Exception) {
        MapboxLogger.logW(TAG, "Tile $url not loaded: $e")
        emptyMap()
    }

    private fun decode(data: ByteArray, z: Int, x: Int, y: Int): TileLayers =
        MvtReader.loadMvt(ByteArrayInputStream(data), GeometryFactory(), TagKeyValueMapConverter()).layers.associate { layer ->
            val extent = layer.extent.toDouble()
            fun point(cx: Double, cy: Double): Point {
                val scale = 2.0.pow(z)
                val worldX = (x + cx / extent) / scale
                val worldY = (y + cy / extent) / scale
                return Point.fromLngLat(worldX * 360.0 - 180.0, Math.toDegrees(atan(sinh(PI * (1 - 2 * worldY)))))
            }
            fun line(line: JtsLineString) = line.coordinates.map { point(it.x, it.y) }
            fun polygon(polygon: JtsPolygon) =
                listOf(line(polygon.exteriorRing)) + (0 until polygon.numInteriorRing).map { line(polygon.getInteriorRingN(it)) }
            fun parts(geometry: JtsGeometry) = (0 until geometry.numGeometries).map { geometry.getGeometryN(it) }
            layer.name to layer.geometries.mapNotNull { geometry ->
                val geoJson: Geometry = when (geometry.geometryType) {
                    "Point" -> (geometry as JtsPoint).let { point(it.x, it.y) }
                    "MultiPoint" -> MultiPoint.fromLngLats(parts(geometry).map { (it as JtsPoint).let { p -> point(p.x, p.y) } })
                    "LineString" -> LineString.fromLngLats(line(geometry as JtsLineString))
                    "MultiLineString" -> MultiLineString.fromLngLats(parts(geometry).map { line(it as JtsLineString) })
                    "Polygon" -> Polygon.fromLngLats(polygon(geometry as JtsPolygon))
                    "MultiPolygon" -> MultiPolygon.fromLngLats(parts(geometry).map { polygon(it as JtsPolygon) })
                    else -> return@mapNotNull null
                }
                Feature.fromGeometry(geoJson).apply {
                    (geometry.userData as? Map<*, *>)?.forEach { (key, value) ->
                        when (value) {
                            is Boolean -> addBooleanProperty(key.toString(), value)
                            is Number -> addNumberProperty(key.toString(), value)
                            null -> Unit
                            else -> addStringProperty(key.toString(), value.toString())
                        }
                    }
                }
            }
        }

    companion object {
        private const val TAG = "VectorTiles"
        private const val TIMEOUT_MS = 10_000

        /** The URL with the characters a request line can't carry (spaces, brackets...) percent-encoded. */
        private fun escaped(url: String): String = buildString {
            url.toByteArray(Charsets.UTF_8).forEach { byte ->
                val c = byte.toInt() and 0xFF
                if (c in 0x21..0x7E && c.toChar() !in "\"<>[]\\^`{|}") append(c.toChar()) else append("%%%02X".format(c))
            }
        }
    }
}

/** A vector source's tile URL template (its first) and zoom range. */
internal class VectorTileSource(val template: String, private val minZoom: Int, private val maxZoom: Int) {
    /** The tile zoom the map shows at [zoom]. */
    fun tileZoom(zoom: Double): Int = floor(zoom).toInt().coerceIn(minZoom, maxZoom)

    fun url(z: Int, x: Int, y: Int): String = template.replace("{z}", "$z").replace("{x}", "$x").replace("{y}", "$y")

    companion object {
        /** The vector source of a style's source properties, or null where they are of no vector source with tiles. */
        fun of(properties: Map<String, Value>?): VectorTileSource? {
            if (properties?.get("type")?.contents != "vector") return null
            val template = ((properties["tiles"]?.contents as? List<*>)?.firstOrNull() as? Value)?.contents as? String ?: return null
            fun zoom(key: String, default: Int) = (properties[key]?.contents as? Number)?.toInt() ?: default
            return VectorTileSource(template, zoom("minzoom", 0), zoom("maxzoom", 22))
        }
    }
}

/** The tiles (x, y) of tile zoom [z] that cover the box between two coordinates. */
internal fun tilesCovering(corner1: Point, corner2: Point, z: Int): List<Pair<Int, Int>> {
    val count = 1 shl z
    fun tileX(lon: Double) = floor((lon + 180.0) / 360.0 * count).toInt().coerceIn(0, count - 1)
    fun tileY(lat: Double): Int {
        val rad = Math.toRadians(lat.coerceIn(-85.051128779807, 85.051128779807))
        return floor((1 - ln(tan(rad) + 1 / cos(rad)) / PI) / 2 * count).toInt().coerceIn(0, count - 1)
    }
    val xs = minOf(tileX(corner1.longitude()), tileX(corner2.longitude()))..maxOf(tileX(corner1.longitude()), tileX(corner2.longitude()))
    val ys = minOf(tileY(corner1.latitude()), tileY(corner2.latitude()))..maxOf(tileY(corner1.latitude()), tileY(corner2.latitude()))
    return xs.flatMap { x -> ys.map { y -> x to y } }
}

/** Whether the feature is drawn at the pixel: a point within [radius] of it, or a polygon around it. */
internal fun MapboxMap.isAt(feature: Feature, pixel: ScreenCoordinate, radius: Double): Boolean {
    fun near(point: Point) = pixelForCoordinate(point).let { Math.hypot(it.x - pixel.x, it.y - pixel.y) <= radius }
    fun inside(rings: List<List<Point>>) = rings.count { ring ->
        val pixels = ring.map(::pixelForCoordinate)
        pixels.indices.count { i ->
            val a = pixels[i]
            val b = pixels[(i + 1) % pixels.size]
            (a.y > pixel.y) != (b.y > pixel.y) && pixel.x < (b.x - a.x) * (pixel.y - a.y) / (b.y - a.y) + a.x
        } % 2 == 1
    } % 2 == 1
    return when (val geometry = feature.geometry()) {
        is Point -> near(geometry)
        is MultiPoint -> geometry.coordinates().any(::near)
        is Polygon -> inside(geometry.coordinates())
        is MultiPolygon -> geometry.coordinates().any(::inside)
        else -> false
    }
}

/**
 * Draws the features of the style's vector sources (of the source-layers its layers show) on the tiles the camera
 * shows, each point as a plain dot and each polygon as a plain shaded area; tiles not loaded yet are fetched first.
 */
internal fun MapboxMap.drawVectorTiles(canvas: Canvas) {
    if (width <= 0 || height <= 0) return
    val state = state
    val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x27, 0x1C, 0x37) }
    val area = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x40, 0xBB, 0x00, 0xD4) }
    val shown = state.layers.mapNotNull { (_, props) ->
        val sourceId = props["source"]?.contents as? String ?: return@mapNotNull null
        val sourceLayer = props["source-layer"]?.contents as? String ?: return@mapNotNull null
        sourceId to sourceLayer
    }.distinct()
    for ((sourceId, sourceLayer) in shown) {
        val source = VectorTileSource.of(state.sources[sourceId]) ?: continue
        val z = source.tileZoom(cameraState.zoom)
        for ((x, y) in tilesCovering(coordinateForPixel(ScreenCoordinate(0.0, 0.0)), coordinateForPixel(ScreenCoordinate(width.toDouble(), height.toDouble())), z)) {
            val features = state.tiles.load(source.url(z, x, y), z, x, y)[sourceLayer] ?: continue
            for (feature in features) {
                when (val geometry = feature.geometry()) {
                    is Point -> pixelForCoordinate(geometry).let { canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), DOT_RADIUS_PX, dot) }
                    is Polygon -> canvas.drawPath(path(geometry.coordinates()), area)
                    is MultiPolygon -> geometry.coordinates().forEach { canvas.drawPath(path(it), area) }
                    else -> Unit
                }
            }
        }
    }
}

private fun MapboxMap.path(rings: List<List<Point>>) = Path().apply {
    fillType = Path.FillType.EVEN_ODD
    rings.forEach { ring ->
        ring.map(::pixelForCoordinate).forEachIndexed { i, p -> if (i == 0) moveTo(p.x.toFloat(), p.y.toFloat()) else lineTo(p.x.toFloat(), p.y.toFloat()) }
        close()
    }
}

private const val DOT_RADIUS_PX = 6f
