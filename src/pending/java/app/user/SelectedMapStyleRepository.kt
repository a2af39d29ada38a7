package app.user

import app.charging3.MapStyleSettingStore
import app.model.MapLayer
import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow

class SelectedMapStyleRepository(
    private val selectedMapStyleKeyValueService: MapStyleSettingStore
) : MutableStateHolder<MapLayer>() {

    /**
     * Starts from the persisted style, which updateMapStyle keeps in step with the state.
     */
    override fun initialValue(): MapLayer {
        return selectedMapStyleKeyValueService.getMapStyle()
    }

    override fun asFlow(): Flow<MapLayer> {
        return jq.i_2.r(super.asFlow())
    }

    fun getSelectedMapStyle(): MapLayer {
        return getCurrentValue()
    }

    /**
     * Same as updateMapStyle, so both the state and the store change.
     */
    fun selectMapStyle(value: MapLayer) {
        updateMapStyle(value)
    }

    fun updateMapStyle(value: MapLayer) {
        // The state changes first, then the store. Later initial values come from the store.
        setState(value)
        selectedMapStyleKeyValueService.setMapStyle(value)
    }

}
