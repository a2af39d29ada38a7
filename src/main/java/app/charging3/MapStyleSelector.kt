/*
 * Turns the MapLayer held by SelectedMapStyleRepository into a MapStyle, both as a one-off read
 * and as a Flow that maps each value of its asFlow.
 */
package app.charging3

import app.model.MapLayer
import app.model.MapStyle
import app.user.SelectedMapStyleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MapStyleSelector(private val selectedMapStyleRepository: SelectedMapStyleRepository) {

    fun selectedMapStyle(): MapStyle {
        return selectedMapStyleRepository.getSelectedMapStyle().toMapStyle()
    }

    fun mapStyles(): Flow<MapStyle> {
        return selectedMapStyleRepository.asFlow.map { it.toMapStyle() }
    }

    /**
     * The when has no else branch, so adding a MapLayer stops compilation until it gets a style.
     */
    private fun MapLayer.toMapStyle(): MapStyle = when (this) {
        MapLayer.DEFAULT -> MapStyle.STANDARD
        MapLayer.KRAKEN -> MapStyle.KRAKEN
        MapLayer.SATELLITE -> MapStyle.SATELLITE
        MapLayer.TRAFFIC -> MapStyle.TRAFFIC
    }
}
