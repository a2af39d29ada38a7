/*
 * Supplies a view state holding one attribution row per map provider, each with a hard-coded link,
 * as the view model's initial state.
 */
package map

import app.models.BaseStateViewModel
import app.util.DispatcherProvider

class MapViewModel(dispatcherProvider: DispatcherProvider) : BaseStateViewModel<MapViewModel.ViewState>(dispatcherProvider) {

    override fun createInitialState(): ViewState =
        ViewState(
            mapboxItem = MapItem.Mapbox("https://www.mapbox.com/about/maps/"),
            openStreetMapItem = MapItem.OpenStreetMap("http://www.openstreetmap.org/about/"),
            maxarItem = MapItem.Maxar("https://www.maxar.com/"),
            improveMapbox = MapItem.ImproveMapbox("https://labs.mapbox.com/contribute/#/-74@site/src/10"),
        )

    /**
     * Fields are typed as the sealed MapItem, so any subclass fits any slot; createInitialState is
     * what pairs each slot with its provider.
     */
    data class ViewState(
        val mapboxItem: MapItem,
        val openStreetMapItem: MapItem,
        val maxarItem: MapItem,
        val improveMapbox: MapItem
    ) : BaseStateViewModel.ViewState
}
