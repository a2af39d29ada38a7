/*
 * Shows a car-screen list for picking the map layer and writes the choice to the
 * SelectedMapStyleRepository taken from Koin. Four fixed items pair an id with localized text and
 * an icon. Each id must match a MapLayer constant name, because a selection converts it with
 * valueOf. onGetTemplate builds one row per item, pre-selects the row whose id equals the stored
 * style's name, and passes the tapped row index to selectLayer.
 */
package app.car2

import androidx.car.app.CarContext
import androidx.car.app.model.Template
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import app.carui.ActionBuilder
import carscreen.BaseScreen
import app.car2.model.MapLayerItem
import app.model.MapLayer
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.user.SelectedMapStyleRepository

class MapLayerScreen(carContext: CarContext) : BaseScreen(carContext) {

    private val layerController: SelectedMapStyleRepository = getKoin()
        .get(SelectedMapStyleRepository::class, null, null)
    /**
     * Order matters: list rows are added in this order, and the selection index is used directly
     * against this list, so rows and items stay aligned.
     */
    private val layers: List<MapLayerItem> = listOf(
        MapLayerItem(
            "DEFAULT",
            carContext.getString(ResourceIds.map_layer_default_title),
            carContext.getString(ResourceIds.map_layer_default_description),
            Drawables.ic_map_layer_default
        ),

        MapLayerItem(
            "KRAKEN",
            carContext.getString(ResourceIds.map_layer_kraken_title),
            carContext.getString(ResourceIds.map_layer_kraken_description),
            Drawables.ic_map_layer_kraken
        ),

        MapLayerItem(
            "SATELLITE",
            carContext.getString(ResourceIds.map_layer_satellite_title),
            carContext.getString(ResourceIds.map_layer_satellite_description),
            Drawables.ic_map_layer_satellite
        ),
        MapLayerItem(
            "TRAFFIC",
            carContext.getString(ResourceIds.map_layer_traffic_title),
            carContext.getString(ResourceIds.map_layer_traffic_description),
            Drawables.ic_map_layer_traffic
        )
    )

    private fun selectLayer(i: Int) {
        // i is the row position from the selection listener; valueOf throws
        // IllegalArgumentException if the id names no MapLayer constant.
        val layer = layers[i]
        val layerName = layer.id
        layerController.selectMapStyle(
            MapLayer.valueOf(
                layerName
            )
        )
    }

    override fun onGetTemplate(): Template {
        val headerBuilder = Header.Builder()
            .setStartHeaderAction(Action.BACK)
                .setTitle(carContext.getString(ResourceIds.map_layers_title))

        val listBuilder = ItemList.Builder()

        // map is used only to add one row per item, in list order.
        layers.map { layer ->
            val carIcon = ActionBuilder.createCarIcon(carContext, layer.icon)
            listBuilder.addItem(
                    ActionBuilder.createRow(
                        layer.title,
                        layer.description,
                        carIcon,
                        2)
            )
        }

        // Pre-select the row of the currently active map style
        layers
            .find { it.id == layerController.getSelectedMapStyle().name }
            ?.let {
                // Runs only when some item's id matches the stored style; otherwise no index is
                // set and no row is shown as selected.
                listBuilder.setSelectedIndex(layers.indexOf(it))
            }

        // Indexes are zero-based, so picking the third row (index 2) stores MapLayer.SATELLITE.
        listBuilder.setOnSelectedListener { i->
            selectLayer(i)
        }


        // Loading stays false because the Car App Library does not allow a list to be set on a
        // ListTemplate that is loading.
        val template = ListTemplate.Builder()
            .setLoading(false)
            .setHeader(headerBuilder.build())
            .setSingleList(listBuilder.build())
            .build()

        return template
    }
}
