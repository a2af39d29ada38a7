/*
 * Draws chargers on the car map surface as a styled Mapbox map. On attach, a new main-thread scope
 * collects the data flow. Each value becomes numbered GeoJSON features and a style reload, and the
 * day or night preset, icons and layers are applied once that style loads. Detaching cancels the
 * scope, so attach and detach must alternate to keep a single collector.
 */
package app.dorbetix

import app.charger.location.ChargerLocationViewState
import app.map3.addCarChargerLayers
import app.map3.addEjnLayers
import app.map3.addChargerIcons
import carapp.AppConfigFetcher
import carmap.CarMapSurface
import carmap.SurfaceCallback
import charger.map.toPoint
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.charging6.MapboxSource
import app.model.styleUrl
import mapstyle2.SymbolLayerJsonFactory

class ChargerMapRenderer(
    private val symbolLayerJsonFactory: SymbolLayerJsonFactory,
    private val soldabexCarContext: AppConfigFetcher,
    private val dataFlow: Flow<CaldeRioRendererData>
) : SurfaceCallback {

    /**
     * Scope of the current attachment; it is null while detached and replaced on each attach.
     */
    private var scope: CoroutineScope? = null

    override fun onSurfaceAttached(mapboxCarMapSurface: CarMapSurface) {
        scope = MainScope().also { activeScope ->
            activeScope.launch {
                // Each emission reloads the whole style, so layers are rebuilt rather than
                // patched; the block returns as soon as loadStyle is requested, so mapLatest
                // rarely has anything to cancel.
                dataFlow.mapLatest { data ->
                    loadMapStyle(
                        surface = mapboxCarMapSurface,
                        styleUrl = data.mapStyle.styleUrl(),
                        source = data.mapboxSource,
                        mapData = buildMapData(data.chargers)
                    )
                }.collect()
            }
        }
    }

    /**
     * Stops collection so no further style loads start after the surface is gone.
     */
    override fun onSurfaceDetached(mapboxCarMapSurface: CarMapSurface) {
        scope?.cancel()
        scope = null
    }

    private data class MapData(

        val features: FeatureCollection,

        val coordinates: List<com.mapbox.geojson.Point>
    )

    private fun buildMapData(chargers: List<ChargerLocationViewState>): MapData {
        val featureList = mutableListOf<Feature>()
        val pointList = mutableListOf<com.mapbox.geojson.Point>()

        /**
         * Indexes start at 1, so the third charger gets index 3, matching the "3 - title" row the
         * screen lists; _id carries the charger id.
         */
        chargers.forEachIndexed { index, station ->
            val idx = index + 1
            val point = station.latLng.toPoint()
            pointList += point

            val feature = Feature.fromGeometry(point).apply {
                addStringProperty("_id", station.id)
                addNumberProperty("index", idx)
            }
            featureList += feature
        }

        return MapData(
            features = FeatureCollection.fromFeatures(featureList),
            coordinates = pointList.toList()
        )
    }

    private fun loadMapStyle(
        surface: CarMapSurface,
        styleUrl: String,
        source: MapboxSource?,
        mapData: MapData
    ) {
        surface.mapSurface.mapboxMap.loadStyle(
            styleUrl
        ) { style ->
            configureStyle(surface, source, mapData, style)
        }
    }

    /**
     * Runs inside the style-loaded callback, so the preset, icons and layers go onto the freshly
     * loaded style.
     */
    private fun configureStyle(
        surface: CarMapSurface,
        source: MapboxSource?,
        mapData: MapData,
        style: Style
    ) {
        // The basemap's lightPreset follows the car's dark mode, night when dark and day
        // otherwise, and the same flag picks the layer themes.
        val isNight = surface.carContext.isDarkMode
        style.setStyleImportConfigProperty(
            "basemap",
            "lightPreset",
            Value.valueOf(if (isNight) "night" else "day")
        )

        style.addChargerIcons(context = surface.carContext)
        // Icons are always added, but without a source neither the source layers nor the charger
        // feature layer is added, so the charger features never reach the map.
        if (source != null) {
            style.addEjnLayers(source, symbolLayerJsonFactory, isNight)
            style.addCarChargerLayers(
                featureCollection = mapData.features,
                isDarkTheme = isNight
            )
        }
        checkNotEmpty(mapData.coordinates)
    }

    private fun checkNotEmpty(list: List<com.mapbox.geojson.Point>) {
        if (list.isEmpty()) return
    }
}
