// Stand-in for the Mapbox Maps style extension's sources (com.mapbox.maps.extension.style.sources), which are
// not served here: a source is a set of properties that, once added, lives in the stand-in style's memory.
package com.mapbox.maps.extension.style.sources

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxStyleManager

abstract class Source(val sourceId: String) {
    internal val properties = HashMap<String, Value>()
    internal var delegate: MapboxStyleManager? = null

    abstract fun getType(): String

    /** Adds this source to the style and keeps the style, so later property changes reach it. */
    open fun bindTo(delegate: MapboxStyleManager) {
        val all = HashMap(properties).also { it["type"] = Value(getType()) }
        val result = delegate.addStyleSource(sourceId, Value(all))
        result.error?.let { throw IllegalStateException("Add source failed: $it") }
        delegate.state.sourceObjects[sourceId] = this
        this.delegate = delegate
    }

    protected fun setProperty(name: String, value: Value) {
        properties[name] = value
        delegate?.setStyleSourceProperty(sourceId, name, value)
    }
}

fun MapboxStyleManager.addSource(source: Source) {
    source.bindTo(this)
}

/** The source under [sourceId] if it is of type [T]; else null, with the SDK's warning. */
inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? {
    val source = getSource(sourceId)
    if (source is T) return source
    MapboxLogger.logW("StyleSourcePlugin", "Given sourceId = $sourceId is not requested type in getSourceAs.")
    return null
}

fun MapboxStyleManager.getSource(sourceId: String): Source? = state.sourceObjects[sourceId]

/** A TileJSON tile set, as a vector or raster source takes it. */
class TileSet private constructor(internal val properties: HashMap<String, Value>) {
    class Builder(tilejson: String, tiles: List<String>) {
        private val properties = hashMapOf(
            "tilejson" to Value(tilejson),
            "tiles" to Value(tiles.map { Value(it) }),
        )

        fun minZoom(value: Long) = apply { properties["minzoom"] = Value(value) }
        fun maxZoom(value: Long) = apply { properties["maxzoom"] = Value(value) }
        fun build() = TileSet(properties)
    }
}
