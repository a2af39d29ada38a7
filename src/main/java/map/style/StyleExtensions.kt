/*
 * Extension functions that install images, layers and sources on a Mapbox Style. Layers are parsed
 * from JSON and positioned in list order when the Kraken style is loaded. Route paths become a
 * GeoJSON source under a fixed id. Charging-point tiles become a vector source with a single tile
 * URL.
 */
package map.style

import android.graphics.Bitmap
import app.charging6.MapboxSource
import app.charging6.MapboxStyleLayer
import app.model.MapStyle2
import app.model.styleUrl
import com.mapbox.bindgen.Value
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource

/**
 * Returns early when the id exists, so a repeated call keeps the first bitmap.
 */
internal fun Style.addImageIfAbsent(imageId: String, bitmap: Bitmap, sdf: Boolean = false) {
    if (hasStyleImage(imageId)) return
    addImage(imageId, bitmap, sdf)
}

internal fun Style.addStyleLayers(layers: List<MapboxStyleLayer>) {
    layers.forEachIndexed { index, layer ->
        val isKraken = styleURI == MapStyle2.KRAKEN.styleUrl()
        // On the Kraken style each layer goes above the previous one; the first goes below the minor settlement labels.
        val layerPosition = if (isKraken) {
            // For layers A, B, C on Kraken: A is placed below settlement-minor-label, B above A,
            // and C above B. On any other style the position is null.
            layers.getOrNull(index - 1)?.id?.let { LayerPosition(it, null, null) }
                ?: LayerPosition(null, "settlement-minor-label", null)
        } else null
        addOrUpdateStyleLayer(
            style = this,
            value = Value.fromJson(layer.jsonString).value!!,
            position = layerPosition,
            layerId = layer.id
        )
    }
}

private fun addOrUpdateStyleLayer(
    style: Style,
    value: Value,
    position: LayerPosition?,
    layerId: String
) {
    // Only EJN_SYMBOL_ACTIVE_LAYER_ID is updated in place when it already exists. Every other id
    // goes to addStyleLayer even if a layer with that id exists.
    if (style.styleLayerExists(layerId) && layerId == "EJN_SYMBOL_ACTIVE_LAYER_ID") {
        style.setStyleLayerProperties(layerId, value)
    } else {
        style.addStyleLayer(value, position)
    }
}

/**
 * The source id is fixed, so each style holds at most one route path source.
 */
internal fun Style.addRoutePathSource(featureCollection: FeatureCollection) {
    addSource(
        geoJsonSource("ROUTE_PATH_SOURCE_ID") {
            buildGeoJsonSource(featureCollection, this)
        }
    )
}

private fun buildGeoJsonSource(
    collection: FeatureCollection,
    geoJsonSource: GeoJsonSource.Builder
) {
    geoJsonSource.featureCollection(collection)
}

internal fun Style.addVectorSource(source: MapboxSource) {
    addSource(
        vectorSource(source.id) {
            buildVectorSource(source, this)
        }
    )
}

private fun buildVectorSource(
    source: MapboxSource,
    vectorSource: VectorSource.Builder
) {
    // Registers source.url as the only tile URL under the tileset name charging-points-tiles. The
    // trailing block configures nothing more.
    vectorSource.tileSet("charging-points-tiles", listOf(source.url)) {
        noopTileSetBuilder(this)
    }
}

private fun noopTileSetBuilder(tileSetConfig: TileSet.Builder) = Unit
