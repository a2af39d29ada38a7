/*
 * Returns the names of all ElectroLayer entries missing from the current MapLayerGroup's layerIds,
 * in allElectroLayers order.
 */
package mapstyle2

import app.chargers.ChargersViewModel
import app.charging6.ElectroLayer
import app.charging6.MapLayerGroup

class InvisibleLayerNames(
    private val mapVisibleLayerRepository: ChargersViewModel
) {
    fun findInvisibleLayerNames(): List<String> {
        // Throws ClassCastException if currentValue is not a MapLayerGroup.
        return (mapVisibleLayerRepository.currentValue as MapLayerGroup).layerIds
            .let { ElectroLayer.allElectroLayers.filterNot(it::contains) }
            .map { it.name }
    }
}
