/*
 * Holds the selected map layer group, starting at CHARGERS and replaced wholesale by each setLayer
 * call.
 */
package app.chargers

import app.charging6.MapLayerGroup
import app.plunge.data.MutableStateHolder

class ChargersViewModel : MutableStateHolder<MapLayerGroup>() {

    override fun initialValue(): MapLayerGroup = MapLayerGroup.CHARGERS

    fun setLayer(layer: MapLayerGroup) {
        setState(layer)
    }
}
