/*
 * Keeps the map configuration for the view: the Mapbox style, the style layers to draw, the hidden
 * layer ids and the current source. The first state is built from the selected style and the
 * repository's current layers. start then merges two flows into the state: source updates and
 * style changes. Toggling charger layers rebuilds the layer list from the repository again.
 */
package app.alnovio

import app.brilavel.ChargeFilterFlows
import app.chargers.ChargersViewModel
import app.charging3.MapStyleSelector
import app.charging6.MapConfig
import app.charging6.MapboxSource
import app.charging6.MapboxStyleLayer
import app.model.MapStyle2
import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import carbase.BaseViewModel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mapstyle2.InvisibleLayerNames
import mapstyle2.LayerStyleResolver

class MapStyleViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val mapVisibleLayerRepository: ChargersViewModel,
    private val mapboxSourceUrlGenerator: ChargeFilterFlows,
    private val mapStyleService: MapStyleSelector,
    private val getMapStyleLayerJsonUseCase: LayerStyleResolver,
    private val getHiddenMapStyleLayerIdsUseCase: InvisibleLayerNames,
) : BaseViewModel<MapStyleViewModel.ViewState>(dispatcherProvider) {

    override fun createInitialState(): ViewState {
        // The style selected at creation is only a starting value; the style flow started in start
        // replaces it.
        val mapStyle = mapStyleService.selectedMapStyle()
        // With darkMode fixed at false, every layer in the initial state gets its style JSON
        // resolved with electroMapStatuses set to false.
        val darkMode = false
        // Each layer yields exactly one MapboxStyleLayer, with its name as the id. For example,
        // three layer ids give three entries in the same order, and an empty list gives no visible
        // layers.
        val visibleLayers = mapVisibleLayerRepository.currentValue.layerIds
            .map { layer ->
                MapboxStyleLayer(
                    jsonString = getMapStyleLayerJsonUseCase.getLayerStyle(
                        layer = layer,
                        electroMapStatuses = darkMode
                    ),
                    id = layer.name,
                    type = layer.layerType
                )
            }
        // source stays null until the source flow emits its first value. The positional true makes
        // charger layers shown in the initial state.
        return ViewState(
            mapConfig = MapConfig(
                mapboxStyle = mapStyle,
                visibleStyleLayers = visibleLayers,
                hiddenStyleLayerIds = getHiddenMapStyleLayerIdsUseCase.findInvisibleLayerNames(),
            ),
            source = null,
            true
        )
    }

    override fun start() {
        super.start()
        // flowOn runs only the upstream source generation on the io dispatcher. The onEach state
        // update runs in the view model's scope, so both collections stop when that scope is
        // cancelled.
        mapboxSourceUrlGenerator.chargeFilterFlow()
            .flowOn(dispatcherProvider.io)
            .onEach { source ->
                updateState {
                    it.copy(source = source)
                }
            }
            .launchIn(scope)

        mapStyleService.mapStyles()
            .onEach { style ->
                updateStyle(style)
            }.launchIn(scope)
    }

    /**
     * Only mapboxStyle is replaced; the visible layers, hidden ids and source from earlier updates
     * are kept.
     */
    private fun updateStyle(style: MapStyle2) {
        updateState {
            it.copy(mapConfig = it.mapConfig.copy(mapboxStyle = style))
        }
    }

    data class ViewState(
        val mapConfig: MapConfig,
        val source: MapboxSource?,
        val shouldShowChargerLayers: Boolean,
    ) : BaseStateViewModel.ViewState


    /**
     * The passed flag is stored as given. The layer list and hidden ids are rebuilt from scratch
     * from the repository's current value, so layers changed in the repository since the last
     * rebuild show up here.
     */
    fun setShouldShowChargerLayers(shouldShowChargerLayers: Boolean) {
        updateState {
            // Layer styles are resolved with the flag held by the current config
            val visibleLayers = mapVisibleLayerRepository.currentValue.layerIds
                .map { layer ->
                    MapboxStyleLayer(
                        jsonString = getMapStyleLayerJsonUseCase.getLayerStyle(
                            layer = layer,
                            electroMapStatuses = currentState.mapConfig.darkMode
                        ),
                        id = layer.name,
                        type = layer.layerType
                    )
                }

            it.copy(
                mapConfig = it.mapConfig.copy(
                    visibleStyleLayers = visibleLayers,
                    hiddenStyleLayerIds = getHiddenMapStyleLayerIdsUseCase.findInvisibleLayerNames(),
                ),
                shouldShowChargerLayers = shouldShowChargerLayers,
            )
        }
    }
}
