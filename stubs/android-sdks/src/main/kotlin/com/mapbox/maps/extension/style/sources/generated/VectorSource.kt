// Stand-in for the Mapbox Maps style extension's VectorSource (com.mapbox.maps.extension.style.sources.generated),
// which is not served here. Its tiles are never fetched.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

class VectorSource(builder: Builder) : Source(builder.sourceId) {
    init {
        properties.putAll(builder.properties)
    }

    override fun getType() = "vector"

    /**
     * This getter reads what was set on this object, not the style. In the style extension, the
     * getter asks the style the source is bound to.
     */
    @Suppress("UNCHECKED_CAST")
    val tiles: List<String>?
        get() = (properties["tiles"]?.contents as? List<Value>)?.map { it.contents as String }

    fun tiles(value: List<String>): VectorSource = apply { setProperty("tiles", Value(value.map { Value(it) })) }

    fun url(value: String): VectorSource = apply { setProperty("url", Value(value)) }

    class Builder(val sourceId: String) {
        internal val properties = HashMap<String, Value>()

        fun url(value: String) = apply { properties["url"] = Value(value) }
        fun tiles(value: List<String>) = apply { properties["tiles"] = Value(value.map { Value(it) }) }
        fun tileSet(tileSet: TileSet) = apply { properties.putAll(tileSet.properties) }
        fun tileSet(tilejson: String, tiles: List<String>, block: TileSet.Builder.() -> Unit) =
            tileSet(TileSet.Builder(tilejson, tiles).apply(block).build())
        fun build() = VectorSource(this)
    }
}

fun vectorSource(id: String, block: VectorSource.Builder.() -> Unit): VectorSource =
    VectorSource.Builder(id).apply(block).build()
