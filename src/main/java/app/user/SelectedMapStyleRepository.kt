/*
 * Keeps the selected map layer both as observable in-memory state and in a persisted
 * MapStyleSettingStore. The initial state is read from the store, and each update sets the state
 * before writing the store.
 */
package app.user

import app.charging3.MapStyleSettingStore
import app.model.MapLayer
import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SelectedMapStyleRepository(
    private val selectedMapStyleKeyValueService: MapStyleSettingStore
) : MutableStateHolder<MapLayer>() {

    override fun initialValue(): MapLayer {
        return selectedMapStyleKeyValueService.getMapStyle()
    }

    /**
     * Collectors are not notified when the same layer is selected again.
     */
    override val asFlow: Flow<MapLayer> get() = super.asFlow.distinctUntilChanged()

    fun getSelectedMapStyle(): MapLayer {
        return currentValue
    }

    fun selectMapStyle(value: MapLayer) {
        // Behaves the same as updateMapStyle.
        updateMapStyle(value)
    }

    fun updateMapStyle(value: MapLayer) {
        setState(value)
        selectedMapStyleKeyValueService.setMapStyle(value)
    }

}
