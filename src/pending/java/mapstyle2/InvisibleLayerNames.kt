package mapstyle2

import app.chargers.ChargersViewModel
import app.charging6.ElectroLayer
import app.charging6.MapLayerGroup

class InvisibleLayerNames(
    private val mapVisibleLayerRepository: ChargersViewModel
) {
    fun findInvisibleLayerNames(): List<String> {
        // Throws ClassCastException if layer is not a MapLayerGroup. Returns the names of every
        // ElectroLayer whose value is not in its layerIds.
        return (mapVisibleLayerRepository.layer as MapLayerGroup).layerIds
            .let { ElectroLayer.all().filterNot(it::contains) }
            .map { it.name }
    }
}
