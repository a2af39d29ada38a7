/*
 * Adds charger map content to a Mapbox style: a vector source with stacked EJN and non-EJN pin
 * layers, a GeoJSON source with a car charger layer, and the pin images those layers can draw.
 * Layer JSON comes from LayerJsonTemplates and SymbolLayerJsonFactory, is parsed into a Value and
 * placed with a LayerPosition. In addEjnLayers each later layer is placed above one added earlier,
 * so the call order there sets the drawing order.
 */
package app.map3

import android.content.Context
import app.charging6.LayerJsonTemplates
import app.charging6.MapboxSource
import app.resources2.Drawables
import app.util2.loadBitmap
import com.mapbox.bindgen.Value
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import map.style.addImageIfAbsent
import map.style.addVectorSource
import mapstyle2.SymbolLayerJsonFactory
import mapstyle2.getSymbolLayerJson

/**
 * The stack runs bottom to top: non-EJN pins, EJN circles, inactive symbols, active symbols, then
 * the expanded touch area. The first LayerPosition argument names the layer to sit above, which
 * must already be in the style, so the calls cannot be reordered.
 */
internal fun Style.addEjnLayers(
    source: MapboxSource,
    getMapboxEjnSymbolLayerStyleUseCase: SymbolLayerJsonFactory,
    isDarkTheme: Boolean,
) {
    addVectorSource(source)

    // Non EJN pins
    val nonEjnLayerJson = LayerJsonTemplates.nonEjnLayerJson(isDarkTheme)
    // An all-null LayerPosition adds the layer on top of the current style. If the JSON fails to
    // parse, value is null and the !! throws.
    addStyleLayer(
        Value.fromJson(nonEjnLayerJson).value!!,
        LayerPosition(null, null, null),
    )

    // EJN pins circle
    val ejnCircleLayerJson = LayerJsonTemplates.ejnCircleLayerJson(isDarkTheme)
    addStyleLayer(
        // above NON_EJN_LAYER layer
        Value.fromJson(ejnCircleLayerJson).value!!,
        LayerPosition("NON_EJN_LAYER", null, null),
    )

    // EJN pin symbols, inactive
    val symbolInactiveLayerJson = getMapboxEjnSymbolLayerStyleUseCase.getSymbolLayerJson(
        layerId = "EJN_SYMBOL_INACTIVE_LAYER_ID",
        activeLayer = false,
    )
    addStyleLayer(
        // above EJN_CIRCLE_LAYER layer
        Value.fromJson(symbolInactiveLayerJson).value!!,
        LayerPosition("EJN_CIRCLE_LAYER_ID", null, null),
    )

    // EJN pin symbols, active
    val symbolActiveLayerJson = getMapboxEjnSymbolLayerStyleUseCase.getSymbolLayerJson(
        layerId = "EJN_SYMBOL_ACTIVE_LAYER_ID",
        activeLayer = true,
    )
    // The same factory builds both symbol layers, and only layerId and activeLayer differ, so the
    // active pins draw over the inactive ones.
    addStyleLayer(
        // above EJN_SYMBOL_INACTIVE_LAYER layer
        Value.fromJson(symbolActiveLayerJson).value!!,
        LayerPosition("EJN_SYMBOL_INACTIVE_LAYER_ID", null, null),
    )

    // This is added last, so the expanded touch area sits above every pin layer added here.
    addStyleLayer(
        // above EJN_SYMBOL_ACTIVE_LAYER layer
        Value.fromJson(LayerJsonTemplates.pinsExpandedTouchAreaJson).value!!,
        LayerPosition("EJN_SYMBOL_ACTIVE_LAYER_ID", null, null),
    )
}

/**
 * Copies the feature collection into a GeoJSON source with a fixed id and adds the car charger
 * layer with no anchor. That layer lands on top of whatever the style already holds.
 */
internal fun Style.addCarChargerLayers(
    featureCollection: FeatureCollection,
    isDarkTheme: Boolean,
) {
    addSource(
        geoJsonSource("CAR_CHARGER_LIST_SOURCE_ID") {
            featureCollection(featureCollection)
        },
    )

    addStyleLayer(
        Value.fromJson(
            LayerJsonTemplates.carCaldeRioJson(isDarkTheme),
        ).value!!,
        LayerPosition(null, null, null),
    )
}

/**
 * Registers 17 pin images keyed by speed class and status. SLOW and FAST share the same four
 * drawables, while RAPID and ULTRARAPID have their own. loadBitmap runs for every id on each call,
 * because the argument is evaluated before addImageIfAbsent is invoked.
 */
internal fun Style.addChargerIcons(context: Context) {
    addImageIfAbsent(
        id = "SLOW_AVAILABLE",
        bitmap = loadBitmap(context, Drawables.pinAvailable),
    )
    addImageIfAbsent(
        id = "SLOW_OCCUPIED",
        bitmap = loadBitmap(context, Drawables.pinOccupied),
    )
    addImageIfAbsent(
        id = "SLOW_OUT_OF_ORDER",
        bitmap = loadBitmap(context, Drawables.pinOutOfOrder),
    )
    addImageIfAbsent(
        id = "SLOW_NO_DATA",
        bitmap = loadBitmap(context, Drawables.pinNoData),
    )
    addImageIfAbsent(
        id = "FAST_AVAILABLE",
        bitmap = loadBitmap(context, Drawables.pinAvailable),
    )
    addImageIfAbsent(
        id = "FAST_OCCUPIED",
        bitmap = loadBitmap(context, Drawables.pinOccupied),
    )
    addImageIfAbsent(
        id = "FAST_OUT_OF_ORDER",
        bitmap = loadBitmap(context, Drawables.pinOutOfOrder),
    )
    addImageIfAbsent(
        id = "FAST_NO_DATA",
        bitmap = loadBitmap(context, Drawables.pinNoData),
    )
    addImageIfAbsent(
        id = "RAPID_AVAILABLE",
        bitmap = loadBitmap(context, Drawables.pinRapidAvailable),
    )
    addImageIfAbsent(
        id = "RAPID_OCCUPIED",
        bitmap = loadBitmap(context, Drawables.pinRapidOccupied),
    )
    addImageIfAbsent(
        id = "RAPID_OUT_OF_ORDER",
        bitmap = loadBitmap(context, Drawables.pinRapidOutOfOrder),
    )
    addImageIfAbsent(
        id = "RAPID_NO_DATA",
        bitmap = loadBitmap(context, Drawables.pinRapidNoData),
    )
    addImageIfAbsent(
        id = "ULTRARAPID_AVAILABLE",
        bitmap = loadBitmap(context, Drawables.pinUltraRapidAvailable),
    )
    addImageIfAbsent(
        id = "ULTRARAPID_OCCUPIED",
        bitmap = loadBitmap(context, Drawables.pinUltraRapidOccupied),
    )
    addImageIfAbsent(
        id = "ULTRARAPID_OUT_OF_ORDER",
        bitmap = loadBitmap(context, Drawables.pinUltraRapidOutOfOrder),
    )
    addImageIfAbsent(
        id = "ULTRARAPID_NO_DATA",
        bitmap = loadBitmap(context, Drawables.pinUltraRapidNoData),
    )
    addImageIfAbsent(
        id = "HYBRID",
        bitmap = loadBitmap(context, Drawables.pinHybrid),
    )
}
