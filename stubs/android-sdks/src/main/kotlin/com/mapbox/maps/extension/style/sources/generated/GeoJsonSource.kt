// Stand-in for the Mapbox Maps style extension's GeoJsonSource (com.mapbox.maps.extension.style.sources.generated),
// which is not served here. It keeps its features in memory; the stand-in map's queries read them.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    private var data: FeatureCollection? = builder.data

    init {
        properties.putAll(builder.properties)
    }

    override fun getType() = "geojson"

    /** The features now in this source. */
    fun features(): List<Feature> = data?.features().orEmpty()

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply {
        data = value
        setProperty("data", Value(value.toJson()))
    }

    fun data(value: String): GeoJsonSource = apply {
        data = FeatureCollection.fromJson(value)
        setProperty("data", Value(value))
    }

    class Builder(val sourceId: String) {
        internal val properties = HashMap<String, Value>()
        internal var data: FeatureCollection? = null

        fun featureCollection(value: FeatureCollection) = apply {
            data = value
            properties["data"] = Value(value.toJson())
        }

        fun data(value: String) = apply {
            data = FeatureCollection.fromJson(value)
            properties["data"] = Value(value)
        }

        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
