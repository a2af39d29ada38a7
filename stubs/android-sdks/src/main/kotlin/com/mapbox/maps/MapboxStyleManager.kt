// Stand-in for Mapbox Maps' style manager and Style (com.mapbox.maps), which are not served here. The style is
// kept in memory: its URI, sources, layers in order, images, import config and the vector tiles loaded for it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.sources.Source

/** One loaded style's contents, shared by the map and its Style object. */
internal class StyleState(val uri: String) {
    var loaded = false
    val sources = LinkedHashMap<String, HashMap<String, Value>>()
    val sourceObjects = HashMap<String, Source>()
    val layers = ArrayList<Pair<String, HashMap<String, Value>>>()
    val images = HashMap<String, Pair<Bitmap, Boolean>>()
    val importConfig = HashMap<String, HashMap<String, Value>>()
    val tiles = VectorTiles()
}

class StyleObjectInfo(val id: String, val type: String)

abstract class MapboxStyleManager internal constructor() {
    internal abstract val state: StyleState

    val styleURI: String get() = state.uri

    open fun isStyleLoaded(): Boolean = state.loaded

    // Sources

    fun styleSourceExists(sourceId: String): Boolean = sourceId in state.sources

    /**
     * This accepts any properties, and a value that is not a map becomes an empty source. Mapbox
     * Maps instead checks the source's parameters, such as its type, and answers bad ones with an
     * error.
     */
    fun addStyleSource(sourceId: String, properties: Value): Expected<String, None> {
        if (sourceId in state.sources) return ExpectedFactory.createError("Source $sourceId already exists")
        state.sources[sourceId] = properties.asMap()
        return ExpectedFactory.createNone()
    }

    /**
     * This removes the source even while layers still use it, unlike Mapbox Maps, which refuses to
     * remove a source that is in use.
     */
    fun removeStyleSource(sourceId: String): Expected<String, None> {
        if (state.sources.remove(sourceId) == null) return ExpectedFactory.createError("Source $sourceId is not in style")
        state.sourceObjects.remove(sourceId)
        return ExpectedFactory.createNone()
    }

    fun setStyleSourceProperty(sourceId: String, property: String, value: Value): Expected<String, None> {
        val source = state.sources[sourceId] ?: return ExpectedFactory.createError("Source $sourceId is not in style")
        source[property] = value
        return ExpectedFactory.createNone()
    }

    fun getStyleSourceProperties(sourceId: String): Expected<String, Value> =
        state.sources[sourceId]?.let { ExpectedFactory.createValue<String, Value>(Value(HashMap(it))) }
            ?: ExpectedFactory.createError("Source $sourceId is not in style")

    val styleSources: List<StyleObjectInfo>
        get() = state.sources.map { (id, props) -> StyleObjectInfo(id, props["type"]?.contents as? String ?: "") }

    // Layers

    fun styleLayerExists(layerId: String): Boolean = state.layers.any { it.first == layerId }

    /**
     * Only the id is checked here, so a layer with no type or an unknown source is still added.
     * Mapbox Maps answers such parameters with an error.
     */
    fun addStyleLayer(parameters: Value, position: LayerPosition?): Expected<String, None> {
        val props = parameters.asMap()
        val id = props["id"]?.contents as? String ?: return ExpectedFactory.createError("Layer has no id")
        if (styleLayerExists(id)) return ExpectedFactory.createError("Layer $id already exists")
        val layers = state.layers
        val index = when {
            position?.above != null -> layers.indexOfFirst { it.first == position.above }.let {
                if (it < 0) return ExpectedFactory.createError("Layer ${position.above} is not in style") else it + 1
            }
            position?.below != null -> layers.indexOfFirst { it.first == position.below }.let {
                if (it < 0) return ExpectedFactory.createError("Layer ${position.below} is not in style") else it
            }
            position?.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
        layers.add(index, id to props)
        return ExpectedFactory.createNone()
    }

    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (state.layers.removeAll { it.first == layerId }) ExpectedFactory.createNone()
        else ExpectedFactory.createError("Layer $layerId is not in style")

    fun setStyleLayerProperties(layerId: String, properties: Value): Expected<String, None> {
        val layer = state.layers.firstOrNull { it.first == layerId }
            ?: return ExpectedFactory.createError("Layer $layerId is not in style")
        properties.asMap().forEach { (key, value) -> if (key != "id") layer.second[key] = value }
        return ExpectedFactory.createNone()
    }

    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> {
        val layer = state.layers.firstOrNull { it.first == layerId }
            ?: return ExpectedFactory.createError("Layer $layerId is not in style")
        layer.second[property] = value
        return ExpectedFactory.createNone()
    }

    fun getStyleLayerProperties(layerId: String): Expected<String, Value> =
        state.layers.firstOrNull { it.first == layerId }?.let { ExpectedFactory.createValue<String, Value>(Value(HashMap(it.second))) }
            ?: ExpectedFactory.createError("Layer $layerId is not in style")

    val styleLayers: List<StyleObjectInfo>
        get() = state.layers.map { (id, props) -> StyleObjectInfo(id, props["type"]?.contents as? String ?: "") }

    // Images

    fun hasStyleImage(imageId: String): Boolean = imageId in state.images

    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean = false): Expected<String, None> {
        state.images[imageId] = bitmap to sdf
        return ExpectedFactory.createNone()
    }

    fun removeStyleImage(imageId: String): Expected<String, None> {
        state.images.remove(imageId)
        return ExpectedFactory.createNone()
    }

    // Imports

    fun setStyleImportConfigProperty(importId: String, config: String, value: Value): Expected<String, None> {
        state.importConfig.getOrPut(importId) { HashMap() }[config] = value
        return ExpectedFactory.createNone()
    }

    fun getStyleImportConfigProperty(importId: String, config: String): Expected<String, Value> =
        state.importConfig[importId]?.get(config)?.let { ExpectedFactory.createValue<String, Value>(it) }
            ?: ExpectedFactory.createError("No config $config in import $importId")

    @Suppress("UNCHECKED_CAST")
    private fun Value.asMap(): HashMap<String, Value> = HashMap((contents as? Map<String, Value>).orEmpty())
}

class Style internal constructor(override val state: StyleState) : MapboxStyleManager() {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val STANDARD = "mapbox://styles/mapbox/standard"
        const val STANDARD_SATELLITE = "mapbox://styles/mapbox/standard-satellite"
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val OUTDOORS = "mapbox://styles/mapbox/outdoors-v12"
        const val LIGHT = "mapbox://styles/mapbox/light-v11"
        const val DARK = "mapbox://styles/mapbox/dark-v11"
        const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v12"
        const val TRAFFIC_DAY = "mapbox://styles/mapbox/traffic-day-v2"
        const val TRAFFIC_NIGHT = "mapbox://styles/mapbox/traffic-night-v2"
    }
}
