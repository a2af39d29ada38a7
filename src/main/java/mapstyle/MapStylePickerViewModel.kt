/*
 * Builds the state for a map-style picker list and applies the user's choice. The initial state
 * marks the screen as loading and sets the toolbar title. It also turns four map layers into list
 * items, each with a localized title, a localized description, and a selected flag read from the
 * repository when the item is built. selectItem ignores the row that is already selected.
 * Otherwise it records an analytics event, stores the layer parsed back from the row id and calls
 * the navigation callback.
 */
package mapstyle

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.StringFormatter
import app.model.ListItemContent
import app.model.ListItemDataModelInfo
import app.model.MapLayer
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.user.SelectedMapStyleRepository
import app.util.DispatcherProvider

class MapStylePickerViewModel(
    private val electroResources: StringFormatter,
    private val selectedMapStyleRepository: SelectedMapStyleRepository,
    private val analyticsService: AnalyticsDispatcher,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<MapStylePickerViewModel.ViewState>(dispatcherProvider) {
    override fun createInitialState(): ViewState {
        return ViewState(
            mapStyleScreenState = CommonViewState.Loading,
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.MapStyleTitle),
            ),
            listItemDataModels = listOf(
                MapLayer.DEFAULT,
                MapLayer.SATELLITE,
                MapLayer.TRAFFIC,
                MapLayer.KRAKEN,
            ).map(::createItem),
        )
    }

    private fun createItem(mapStyle: MapLayer): ListItemContent.MapboxStyle {
        val title = when (mapStyle) {
            MapLayer.DEFAULT -> TranslationKey.Default
            MapLayer.SATELLITE -> TranslationKey.MapStyleSatelliteTitle
            MapLayer.TRAFFIC -> TranslationKey.MapStyleTrafficDayTitle
            MapLayer.KRAKEN -> TranslationKey.MapStyleKrakenTitle
        }
        val description = when (mapStyle) {
            MapLayer.DEFAULT -> TranslationKey.MapStyleDefaultThemeDescription
            MapLayer.SATELLITE -> TranslationKey.MapStyleSatelliteDescription
            MapLayer.TRAFFIC -> TranslationKey.MapStyleTrafficDayDescription
            MapLayer.KRAKEN -> TranslationKey.MapStyleKrakenDescription
        }

        // The id is the enum constant's name, which selectItem turns back into a MapLayer with
        // valueOf. Changing the id format would make that lookup throw.
        val model = ListItemDataModelInfo(
            id = mapStyle.name,
            title = electroResources.format(title),
            subtitle = electroResources.format(description),
            isSelected = mapStyle == selectedMapStyleRepository.getSelectedMapStyle(),
        )
        return ListItemContent.MapboxStyle(
            selectableMapboxStyle = mapStyle,
            listItemDataModelInfo = model
        )
    }

    fun selectItem(selectedViewState: ListItemContent, navigateBack: () -> Unit) {
        // Picking the current style again returns early, so no event is tracked, nothing is stored
        // and the screen stays open.
        if (selectedViewState.dataModelInfo.isSelected) return
        analyticsService.trackEvent(AnalyticsEvent.MapStyleClicked(selectedViewState.dataModelInfo.id))
        selectedMapStyleRepository.selectMapStyle(
            value = MapLayer.valueOf(selectedViewState.dataModelInfo.id)
        )
        // Navigation runs only after the repository has been updated.
        navigateBack()
    }

    /**
     * This is an immutable snapshot handed to BaseStateViewModel, and mapStyleScreenState is never
     * changed from Loading in this class.
     */
    data class ViewState(
        val mapStyleScreenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val listItemDataModels: List<ListItemContent>
    ) : BaseStateViewModel.ViewState
}
