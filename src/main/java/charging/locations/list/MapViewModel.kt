package charging.locations.list

import app.analytics2.Loader
import app.analytics2.RegionProvider
import app.brilavel.DiscountRegionFlows
import app.evterel.repository.SettingsRepository
import app.chargers.ChargersViewModel
import app.chargers.MapRoutePathsRepository
import app.charging3.MapStyleSelector
import app.charging6.MapConfig
import app.charging6.MapLayerGroup
import app.charging6.MapboxSource
import app.charging6.MapboxStyleLayer
import app.solveren.DorbeLorInteractor
import app.model.MapStyle2
import app.models.BaseStateViewModel
import app.routeplan.ui.PathViewState
import app.onboarding.OnboardingCompletedSetting
import app.util.DispatcherProvider
import soldabex.development.DevelopmentSettingsStore
import app.repository.cache.MapStyleIsToggledCache
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapstyle2.InvisibleLayerNames
import mapstyle2.LayerStyleResolver
import navigation.LatLng
import navigation.PlaceSearchResult
import permission.PermissionState
import permission.PermissionStatus
import result.onSuccess
import settingsstore.StoredStringSetting

class MapViewModel(
    private val mapSearchLocationRepository: SettingsRepository,
    private val mapRoutePathsRepository: MapRoutePathsRepository,
    private val dispatcherProvider: DispatcherProvider,

    private val mapboxSourceUrlGenerator: DiscountRegionFlows,
    private val mapVisibleLayerRepository: ChargersViewModel,
    private val developmentSettingsRepository: DevelopmentSettingsStore,
    private val onboardingCompletedRepository: OnboardingCompletedSetting,
    private val userLocationPermissionStateProvider: RegionProvider,
    private val userLocationPermissionRequester: Loader,
    private val mapStyleService: MapStyleSelector,
    private val getHiddenMapStyleLayerIdsUseCase: InvisibleLayerNames,
    private val getMapStyleLayerJsonUseCase: LayerStyleResolver,
    private val dorbeLorFeatureManager: DorbeLorInteractor,
    private val dorbeLorMapStyleIsToggledCache: MapStyleIsToggledCache,
    private val userCountryKeyValueService: StoredStringSetting,
) : BaseStateViewModel<MapViewModel.ViewState>(dispatcherProvider) {

    private var initialized = false

    fun completeDevelopmentSetup() {
        developmentSettingsRepository.setDebugMenuOpen(true)
    }

    fun requestUserLocationPermission() {
        scope.launch {
            userLocationPermissionRequester.load()
        }
    }

    fun setSelectedRoutePath(index: Int) {
        mapRoutePathsRepository.setSelectedPath(index)
    }

    private fun updateDiscountSource(source: MapboxSource?) = updateState {
        currentState.copy(discountSource = source)
    }.also {
        // A non-null discount source switches the visible layers to the discount region group.
        // Null falls back to the charger layers, by speed when the experimental map style is
        // toggled. setLayer feeds observeLayer, which rebuilds the style layers in
        // updateMapStyleLayers.
        if (source != null) {
            mapVisibleLayerRepository.setLayer(MapLayerGroup.DISCOUNT_REGION)
        } else {
            mapVisibleLayerRepository.setLayer(
                if (dorbeLorMapStyleIsToggledCache.toggled()) MapLayerGroup.CHARGERS_BY_SPEED else MapLayerGroup.CHARGERS,
            )
        }
    }

    private fun emitMapStyle(mapStyle: MapStyle2) = updateState {
        currentState.copy(
            mapConfig = currentState.mapConfig.copy(
                mapboxStyle = mapStyle,
            ),
        )
    }

    /**
     * Visible layers and hidden layer ids are rebuilt together on every group change. The layer id
     * is taken from the enum name, matching createInitialState.
     */
    private fun updateMapStyleLayers(layerGroup: MapLayerGroup) = updateState {
        currentState.copy(
            mapConfig = currentState.mapConfig.copy(
                visibleStyleLayers = layerGroup.layerIds.map {
                    val style = getMapStyleLayerJsonUseCase.getLayerStyle(it)
                    MapboxStyleLayer(jsonString = style, id = it.name, type = it.layerType)
                },
                hiddenStyleLayerIds = getHiddenMapStyleLayerIdsUseCase.findInvisibleLayerNames(),
            ),
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        mapSearchLocationRepository.observeData().onEach { mapSearchLocation ->
            updateState { currentState.copy(searchResult = mapSearchLocation) }
        }.launchIn(scope)
        // flowOn moves only the upstream repository work to io. onEach and updateState run in the
        // view model scope.
        mapRoutePathsRepository.observeRoutePaths()
            .flowOn(dispatcherProvider.io)
            .onEach { routePaths ->
                updateState { it.copy(routePlanViewStates = routePaths) }
            }.launchIn(scope)
        mapboxSourceUrlGenerator.evteRelFlow()
            .flowOn(dispatcherProvider.io)
            .onEach { source ->
                updateState { currentState.copy(source = source) }
            }.launchIn(scope)
        mapboxSourceUrlGenerator.discountRegionFlow()
            .flowOn(dispatcherProvider.io)
            .onEach(::updateDiscountSource).launchIn(scope)
        mapStyleService.mapStyles()
            .flowOn(dispatcherProvider.io)
            .onEach(::emitMapStyle).launchIn(scope)
        mapVisibleLayerRepository.asFlow
            .flowOn(dispatcherProvider.io)
            .onEach(::updateMapStyleLayers).launchIn(scope)
        // The guard skips re-registering the onboarding observer once the permission request has
        // been made. It is set only after onboarding reports completion, so calls to onConfirm
        // before that register the observer again.
        if (!initialized) {
            onboardingCompletedRepository.asFlow
                .distinctUntilChanged()
                .onEach {
                    if (it) {
                        requestUserLocationPermission()
                        initialized = true
                    }
                }.launchIn(scope)
        }
        // This seeds the permission state once from the current value. The region flow below keeps
        // it updated, and a null locale leaves the state null.
        scope.launch {
            val permissionStatus = userLocationPermissionStateProvider.locale?.toStatus()
            updateState {
                it.copy(
                    locationPermissionAvailability = permissionStatus,
                )
            }
        }
        userLocationPermissionStateProvider.region.onEach { permissionState ->
            updateState {
                it.copy(
                    locationPermissionAvailability = (permissionState as PermissionState?)?.toStatus(),
                )
            }
        }.launchIn(scope)
        // The feature result is only written to the cache. Layer choice reads the cache, both here
        // through observeToggled and in updateDiscountSource through toggled().
        dorbeLorFeatureManager.observeFeature(DorbeLorInteractor.DorbeLorFeature.MAP_STYLE).onSuccess {
            dorbeLorMapStyleIsToggledCache.set(it.enabled)
        }.launchIn(scope)
        dorbeLorMapStyleIsToggledCache.observeToggled().onEach { toggled ->
            if (mapRoutePathsRepository.selectedPath() == null) {
                mapVisibleLayerRepository.setLayer(if (toggled) MapLayerGroup.CHARGERS_BY_SPEED else MapLayerGroup.CHARGERS)
            }
        }.launchIn(scope)
    }

    /**
     * The map style and layer group are read synchronously here. Sources, route paths, search
     * result and permission stay null until their flows emit in onConfirm.
     */
    override fun createInitialState(): ViewState {
        // Default map centre for the stored country code, with a fallback for any other value
        val defaultLocation = when (userCountryKeyValueService.value) {
            "BEL" -> LatLng(50.8467, 4.3499)
            "AUT" -> LatLng(48.2064, 16.3707)
            "DEU" -> LatLng(52.5244, 13.4105)
            "CHE" -> LatLng(46.9481, 7.4474)
            "FRA" -> LatLng(48.8534, 2.3488)
            "HUN" -> LatLng(47.498, 19.0399)
            "ITA" -> LatLng(41.8947, 12.4811)
            "NLD" -> LatLng(52.374, 4.8897)
            "ESP" -> LatLng(40.4165, -3.7026)
            "ROU" -> LatLng(44.4328, 26.1043)
            else -> LatLng(51.5085, -0.1257)
        }

        return ViewState(
            defaultLocation = defaultLocation,
            searchResult = null,
            mapConfig = MapConfig(
                mapboxStyle = mapStyleService.selectedMapStyle(),
                visibleStyleLayers = mapVisibleLayerRepository.currentValue.layerIds.map {
                    // This must match the mapping in updateMapStyleLayers so the first frame and
                    // later updates produce the same layers.
                    val style = getMapStyleLayerJsonUseCase.getLayerStyle(it)
                    MapboxStyleLayer(jsonString = style, id = it.name, type = it.layerType)
                },
                hiddenStyleLayerIds = getHiddenMapStyleLayerIdsUseCase.findInvisibleLayerNames(),
            ),
            source = null,
            discountSource = null,
            locationPermissionAvailability = null,
            routePlanViewStates = null,
        )
    }

    /**
     * Null fields mean the related flow has not emitted yet. Route paths are also null when none
     * exist.
     */
    data class ViewState(
        val defaultLocation: LatLng,
        val searchResult: PlaceSearchResult?,
        val mapConfig: MapConfig,
        val source: MapboxSource?,
        val discountSource: MapboxSource?,
        val locationPermissionAvailability: PermissionStatus?,
        val routePlanViewStates: List<PathViewState>?,
    ) : BaseStateViewModel.ViewState
}
