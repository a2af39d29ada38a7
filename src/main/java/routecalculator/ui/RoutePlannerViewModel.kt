/*
 * Drives the route planning screen by turning the route calculator, search and plan caches into
 * one immutable ViewState, and by writing user edits back to those caches. onConfirm starts the
 * work: it loads the current location when no start address is cached, observes the user's
 * vehicles, and rebuilds the location rows whenever the search cache becomes inactive. Edits such
 * as charge sliders, toggles, waypoint changes and EV selection first update a cache or the
 * handler, then copy the affected fields into the state through updateState. calculateRoute asks
 * the handler for a route plan, stores the result in the plan cache, and then either invokes the
 * caller's callback or shows an alert. reset clears all three caches, resets the map layer and
 * route paths, and rebuilds the initial state.
 */
package routecalculator.ui

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsDispatcher as AnalyticsService
import app.ui.RoutePlanViewModel as RoutePlanCache
import app.ui.RoutePlannerViewModel as RoutePlannerCache
import app.ui.DestinationSearchViewModel as RouteSearchCache
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.repository.cache.MapStyleIsToggledCache as IsExperimentalLabMapStyleToggledCache
import app.common.extensions.isInactive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.charging6.MapLayerGroup
import app.chargers.MapRoutePathsRepository
import app.chargers.ChargersViewModel as MapVisibleLayerRepository
import permission.PermissionState
import app.analytics2.ElectroResources
import app.analytics2.UserCurrentLocationProvider
import app.analytics2.Loader as UserLocationPermissionRequester
import app.analytics2.RegionProvider as UserLocationPermissionStateProvider
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn
import routeplanning2.RouteCalculatorInteractor as CalculateRouteHandler
import routeplanning2.RouteEventFlagChecker as IsSelectedEvHybridUseCase
import routeplanning2.RouteErrorMessageBuilder as ParseRouteCalculatorErrorUseCase
import routeplanning2.RouteEventSelector as UpdateEvSelectionUseCase
import routeplanning2.UpdateRouteComponentWithSearchResultUseCase
import app.routing.model.RouteDestination
import app.routing.model.RoutePlan
import app.routing.model.RoutePlan.RoutePlanStatus
import charging.locations.list.SearchLocation
import charging.locations.list.SearchState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import data.remote.FetchRemoteSource as UserVehiclesRepository

/**
 * Most ViewState fields are derived from the injected caches and handler, so those hold the data
 * and the state is rebuilt from them. Several methods read currentState outside updateState, so
 * their values reflect the state at call time.
 */
internal class RoutePlannerViewModel(
    private val userVehiclesRepository: UserVehiclesRepository,
    private val routeCalculatorCache: RoutePlannerCache,
    private val routeSearchCache: RouteSearchCache,
    private val routePlanCache: RoutePlanCache,
    private val routeCalculatorHandler: CalculateRouteHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val mapVisibleLayerRepository: MapVisibleLayerRepository,
    private val analyticsService: AnalyticsService,
    private val electroResources: ElectroResources,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val mapRoutePathsRepository: MapRoutePathsRepository,
    private val updateEVSelectionUseCase: UpdateEvSelectionUseCase,
    private val isSelectedEVHybridUseCase: IsSelectedEvHybridUseCase,
    private val parseRouteCalculatorErrorUseCase: ParseRouteCalculatorErrorUseCase,
    private val userLocationPermissionStateProvider: UserLocationPermissionStateProvider,
    private val dorbeLorMapStyleIsToggledCache: IsExperimentalLabMapStyleToggledCache,
    private val userLocationPermissionRequester: UserLocationPermissionRequester,
    private val updateRouteComponentWithSearchResultUseCase: UpdateRouteComponentWithSearchResultUseCase,
) : BaseStateViewModel<RoutePlannerViewModel.ViewState>(dispatcherProvider) {

    /**
     * Immutable snapshot of the screen, changed only by copy inside updateState. noOrHybridEVError
     * holds the no-vehicle text, the hybrid-not-supported text or null. alertViewState is non-null
     * only while a route error alert is shown.
     */
    data class ViewState constructor(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val alertViewState: CommonAlertViewState?,
        val noOrHybridEVError: String?,
        val userVehicles: List<SelectableEvViewState>,
        val startingLocationViewState: LocationViewState,
        val destinationLocationViewState: LocationViewState,
        val waypointsLocationsViewStates: List<LocationViewState>,
        val startChargeViewState: ChargeViewState,
        val endChargeViewState: ChargeViewState,
        val addWaypointCTAViewState: CommonButtonViewState,
        val soldabexToggleViewState: ToggleViewState,
        val avoidTollsToggleViewState: ToggleViewState,
        val calculateRouteCTAViewState: CommonCallToActionViewState,
        val saveRoutesButtonViewState: CommonButtonViewState,
        val canShowLocationButton: Boolean,
    ) : BaseStateViewModel.ViewState

    /**
     * Built purely from the current caches, so it is valid both at start and right after reset
     * clears them. Vehicles start empty and canShowLocationButton starts false; observeWaypoints
     * and loadStartingLocation fill these in later.
     */
    override fun createInitialState(): ViewState {
        val startingLocationViewState = createStartingLocationState()
        val destinationLocationViewState = createDestinationLocationState()
        val waypointsLocationsViewStates = createWaypointsLocationStates()

        // Cached charges are whole percentages, while the view uses a fraction from 0 to 1. A
        // cached 80 becomes 0.8, and a missing value becomes 0.
        val startChargePercentage =
            (routeCalculatorCache.uiState.startCharge?.toFloat() ?: 0f) / 100f
        val endChargePercentage = (routeCalculatorCache.uiState.endCharge?.toFloat() ?: 0f) / 100f
        val startChargeViewState = ChargeViewState(
            title = electroResources.format(TranslationKey.RoutePlanningStartCharge),
            percentage = startChargePercentage
        )
        val endChargeViewState = ChargeViewState(
            title = electroResources.format(TranslationKey.RoutePlanningEndCharge),
            percentage = endChargePercentage
        )

        // Both toggles start from the flags already held in the calculator cache.
        val soldabexToggle = ToggleViewState(
            text = electroResources.format(TranslationKey.RoutePlanningSoldabexToggle),
            isOn = routeCalculatorCache.uiState.isSoldabexOnly,
        )
        val avoidTollsToggle = ToggleViewState(
            text = electroResources.format(TranslationKey.RoutePlanningAvoidTollsToggle),
            isOn = routeCalculatorCache.uiState.isAvoidTolls,
        )

        // enabled reflects whether the handler is ready to search with the cached input at the
        // moment the state is built.
        val calculateRouteCTAViewState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.RoutePlanningCalculateRoute),
            enabled = routeCalculatorHandler.isReadyToSearch(),
        )

        return ViewState(
            screenState = CommonViewState.Empty,
            toolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.RoutePlanningTitle)
            ),
            alertViewState = null,
            noOrHybridEVError = null,
            userVehicles = emptyList(),
            startingLocationViewState = startingLocationViewState,
            destinationLocationViewState = destinationLocationViewState,
            waypointsLocationsViewStates = waypointsLocationsViewStates,
            startChargeViewState = startChargeViewState,
            endChargeViewState = endChargeViewState,
            addWaypointCTAViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(
                    TranslationKey.RoutePlanningAddAWaypoint
                )
            ),
            soldabexToggleViewState = soldabexToggle,
            avoidTollsToggleViewState = avoidTollsToggle,
            calculateRouteCTAViewState = calculateRouteCTAViewState,
            saveRoutesButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.RoutePlanningSavedRoutesTitle)
            ),
            canShowLocationButton = false
        )
    }

    /**
     * Only the waypoint rows are refreshed after adding one. The start and destination rows keep
     * their old text until the next full refresh.
     */
    fun addWaypoint() {
        // The handler call comes first, so refreshWaypoints reads the calculator cache after the
        // handler has changed it.
        routeCalculatorHandler.clearCaches()
        refreshWaypoints()
    }

    fun calculateRoute(onSuccess: () -> Unit) {
        // The previous plan is dropped first, so the plan cache holds no earlier plan while the
        // new request runs.
        routePlanCache.resetToInitial()
        analyticsService.trackEvent(AnalyticsEvent.CalculateRouteClicked)
        // Loading shows progress on the CTA, and success hands the plan to handleRouteCalculation
        // together with the caller's callback. On failure, a message that matches no status name,
        // or is null, falls back to RoutePlanStatus.ERROR.
        routeCalculatorHandler.buildRoutePlanRequest()
            .onLoading {
                setCalculateRouteLoading(true)
            }
            .onSuccess {
                handleRouteCalculation(it, onSuccess)
            }
        .onFailure { error ->
            // The error message carries the name of the route plan status, if any
            showRouteError(
                RoutePlanStatus.entries.firstOrNull { it.name == error.message }
                    ?: RoutePlanStatus.ERROR)
        }
            .stateIn(scope)
    }

    /**
     * Clears one search row: it writes an empty entry at index into the calculator cache, removes
     * the destination at the same index from the search cache, and clears the selected
     * destination. The rows are then rebuilt from the cache, and the CTA stops loading and
     * re-evaluates enabled.
     */
    fun clearSearchField(index: Int) {
        routeCalculatorCache.addEntry("", index, false)
        routeSearchCache.clearDestinationAt(index)
        routeSearchCache.setSelectedDestination(null)
        refreshLocationViewStates()
        setCalculateRouteLoading(false)
    }

    fun dismissAlert() {
        updateState { currentState ->
            currentState.copy(alertViewState = null)
        }
    }

    /**
     * clearCaches must run before createInitialState, because the initial state is read from the
     * caches. The map shows CHARGERS_BY_SPEED when the map style toggle is on and CHARGERS
     * otherwise, and any drawn route paths are cleared.
     */
    fun reset() {
        clearCaches()
        mapVisibleLayerRepository.setLayer(
            if (dorbeLorMapStyleIsToggledCache.toggled()) {
                MapLayerGroup.CHARGERS_BY_SPEED
            } else {
                MapLayerGroup.CHARGERS
            }
        )
        mapRoutePathsRepository.clear()
        updateState { createInitialState() }
    }

    fun trackScreenView() {
        analyticsService.trackEvent(AnalyticsEvent.ManageEVsRoutePlanning)
    }

    /**
     * Row 0 shows the cached address or the starting-location placeholder, as the handler chooses.
     * Its text is prominent only when an address exists.
     */
    private fun createStartingLocationState(): LocationViewState {
        val locationState = routeCalculatorCache.uiState.firstLocation

        return LocationViewState(
            text = routeCalculatorHandler.getSearchTextOrPlaceholder(
                locationState.address,
                electroResources.format(TranslationKey.RoutePlanningStartingLocation)
            ),
            isTextColourProminent = locationState.address.isNotEmpty(),
            index = 0,
        )
    }

    /**
     * The destination row's index is the last position in searchLocations. With three cached
     * locations it is 2; with none it is -1.
     */
    private fun createDestinationLocationState(): LocationViewState {
        val locationState = routeCalculatorCache.uiState.lastLocation

        return LocationViewState(
            text = routeCalculatorHandler.getSearchTextOrPlaceholder(
                locationState.address,
                electroResources.format(TranslationKey.RoutePlanningChooseDestination)
            ),
            isTextColourProminent = locationState.address.isNotEmpty(),
            index = routeCalculatorCache.uiState.searchLocations.size - 1
        )
    }

    /**
     * Waypoint rows sit between the start and the destination, so list position 0 becomes row
     * index 1. These rows use each location's title rather than an address.
     */
    private fun createWaypointsLocationStates(): List<LocationViewState> {
        return routeCalculatorCache.uiState.waypoints.mapIndexed { index, location ->
            LocationViewState(
                text = routeCalculatorHandler.getSearchTextOrPlaceholder(
                    location.title,
                    electroResources.format(TranslationKey.RoutePlanningChooseWaypoint)
                ),
                isTextColourProminent = location.title.isNotEmpty(),
                index = index + 1,
            )
        }
    }

    /**
     * Hides the add-waypoint button once the handler reports more than four steps. It copies from
     * currentState, not from the state passed to buildFullViewState.
     */
    private fun createAddWaypointCtaState(): CommonButtonViewState {
        return currentState.addWaypointCTAViewState.copy(
            isHidden = routeCalculatorHandler.hasMoreThanFourSteps()
        )
    }

    /**
     * Rebuilds every location row and the add-waypoint button from the caches in a single copy,
     * leaving all other fields unchanged.
     */
    private fun buildFullViewState(currentState: ViewState) = currentState.copy(
        startingLocationViewState = createStartingLocationState(),
        destinationLocationViewState = createDestinationLocationState(),
        waypointsLocationsViewStates = createWaypointsLocationStates(),
        addWaypointCTAViewState = createAddWaypointCtaState(),
    )

    /**
     * The plan is stored whatever its status. Only an OK status calls the callback; any other
     * status shows an alert for that status. Loading is turned off in both cases, which also
     * re-evaluates whether the CTA is enabled.
     */
    private fun handleRouteCalculation(routePlan: RoutePlan, onRouteCalculated: () -> Unit) {
        routePlanCache.setRoutePlan(routePlan)
        if (routePlan.status == RoutePlanStatus.OK) {
            onRouteCalculated.invoke()
        } else {
            showRouteError(routePlan.status)
        }
        setCalculateRouteLoading(false)
    }

    /**
     * Each apply helper below replaces a single field. This lets callers build the new value
     * outside updateState and then apply it to the latest state.
     */
    private fun applyEndChargeState(
        viewState: ChargeViewState,
        currentState: ViewState,
    ) = currentState.copy(endChargeViewState = viewState)

    private fun applyStartChargeState(
        viewState: ChargeViewState,
        currentState: ViewState
    ) = currentState.copy(startChargeViewState = viewState)

    private fun applySoldabexToggle(
        viewState: ToggleViewState,
        currentState: ViewState,
    ) = currentState.copy(soldabexToggleViewState = viewState)

    private fun applyAvoidTollsToggle(
        viewState: ToggleViewState,
        currentState: ViewState,
    ) = currentState.copy(avoidTollsToggleViewState = viewState)

    private fun applyCalculateRouteState(
        viewState: CommonCallToActionViewState,
        currentState: ViewState,
    ) = currentState.copy(calculateRouteCTAViewState = viewState)

    private fun resetViewState(currentState: ViewState) = currentState.copy(
        alertViewState = null
    )

    /**
     * Besides replacing the vehicles, the error and the CTA, this also sets screenState to
     * Loading.
     */
    private fun applyWaypointsState(
        error: String?,
        viewState: List<SelectableEvViewState>,
        calculateRoute: CommonCallToActionViewState,
        currentState: ViewState,
    ) = currentState.copy(
        screenState = CommonViewState.Loading,
        noOrHybridEVError = error,
        userVehicles = viewState,
        calculateRouteCTAViewState = calculateRoute,
    )

    /**
     * Called when a search finishes or a field is cleared, so that every row matches the
     * calculator cache.
     */
    private fun refreshLocationViewStates() {
        updateState {
            buildFullViewState(it)
        }
    }

    private fun refreshWaypoints() {
        updateState {
            refreshWaypointsState(it)
        }
    }

    private fun refreshWaypointsState(currentState: ViewState) =
        currentState.copy(waypointsLocationsViewStates = createWaypointsLocationStates())

    /**
     * enabled is recomputed from the handler every time loading changes. Methods that edit inputs
     * therefore call this with false to refresh the button without showing progress.
     */
    private fun setCalculateRouteLoading(loading: Boolean) {
        val updatedRoute = currentState.calculateRouteCTAViewState.copy(
            enabled = routeCalculatorHandler.isReadyToSearch(),
            loading = loading,
        )
        updateState {
            applyCalculateRouteState(updatedRoute, it)
        }
    }

    /**
     * Each emission of the default vehicles replaces the vehicle list. An empty list shows the
     * no-EV error and clears the vehicles; otherwise the list is grouped and a selection is
     * chosen.
     */
    private fun observeWaypoints() {
        userVehiclesRepository.observeDefault()
            .onEach { selectableEvStateList ->
                if (selectableEvStateList.userVehicles.isEmpty()) {
                    updateState {
                        it.copy(
                            screenState = CommonViewState.Loading,
                            noOrHybridEVError = electroResources.format(TranslationKey.RoutePlanningErrorNoEv),
                            userVehicles = emptyList(),
                        )
                    }
                } else {
                    val updatedVehicles = selectableEvStateList.buildChargeGroups()
                    // The cached selectedEvId is kept while a vehicle with that id is listed;
                    // otherwise the last vehicle's id is used. For ids 3, 5 and 9, a cached 5
                    // stays, while a cached 7 or null gives 9.
                    val selectedVehicleId = routeCalculatorCache.uiState.selectedEvId
                    // Keep the cached selection while that vehicle is still listed, else pick the last one
                    val initialSelection = if (selectedVehicleId != null &&
                        updatedVehicles.any { it.id == selectedVehicleId }
                    ) {
                        selectedVehicleId
                    } else {
                        updatedVehicles.last().id
                    }
                    updateWaypointsState(initialSelection, updatedVehicles)
                }
            }.launchIn(scope)
    }

    /**
     * Passes the row index to setSelectedIndex on the handler, then rebuilds only the waypoint
     * rows from the cache.
     */
    fun removeWaypoint(index: Int) {
        routeCalculatorHandler.setSelectedIndex(index)
        refreshWaypoints()
    }

    /**
     * super.onConfirm runs first. The current location is requested only when no start address is
     * cached, so a start chosen earlier is kept. Each time the search state becomes INACTIVE, the
     * rows are rebuilt and the CTA loading is cleared.
     */
    override fun onConfirm() {
        super.onConfirm()
        if (routeCalculatorCache.uiState.firstLocation.address.isEmpty()) {
            setupCurrentLocation()
        }
        observeWaypoints()
        routeSearchCache.asFlow.onEach { routeSearchState ->
            if (routeSearchState.searchState == SearchState.INACTIVE) {
                refreshLocationViewStates()
                setCalculateRouteLoading(false)
            }
        }.launchIn(scope)
    }

    /**
     * Reuses the vehicles already in the state, so only the selection changes.
     */
    fun selectEVItem(index: Int) {
        updateWaypointsState(
            selectedIndex = index,
            updatedVehicles = currentState.userVehicles
        )
    }

    /**
     * The selection use case returns the updated list, and the hybrid check runs on that list at
     * the same index, either setting the hybrid-not-supported error or clearing it. The CTA's
     * enabled flag is read from the handler before the state update.
     */
    private fun updateWaypointsState(
        selectedIndex: Int,
        updatedVehicles: List<SelectableEvViewState>,
    ) {
        val updatedViewStates = updateEVSelectionUseCase.updateEventSelection(selectedIndex, updatedVehicles)
        val updatedCalculateRouteViewState = currentState.calculateRouteCTAViewState.copy(
            enabled = routeCalculatorHandler.isReadyToSearch(),
        )

        val hybridViehicleErrorMessage = if (isSelectedEVHybridUseCase.isEventFlagSet(
                selectedIndex,
                updatedViewStates
            )
        ) {
            electroResources.format(TranslationKey.RoutePlanningErrorHybridNotSupported)
        } else {
            null
        }
        updateState {
            applyWaypointsState(
                hybridViehicleErrorMessage,
                updatedViewStates,
                updatedCalculateRouteViewState,
                it
            )
        }
    }

    /**
     * Denied triggers a permission request in scope and loads the location only if the request is
     * then granted. Granted loads the location straight away. Any other state, and a refused
     * request, hide the location button.
     */
    fun setupCurrentLocation() {
        when (userLocationPermissionStateProvider.locale) {
            PermissionState.Denied -> {
                scope.launch {
                    val permissionResult =
                        userLocationPermissionRequester.load()
                    if (permissionResult.isGranted) {
                        loadStartingLocation()
                    } else {
                        updateState {
                            it.copy(canShowLocationButton = false)
                        }
                    }
                }
            }

            PermissionState.Granted -> {
                loadStartingLocation()
            }

            else -> {
                updateState {
                    it.copy(canShowLocationButton = false)
                }
            }
        }
    }

    /**
     * The cache is written first. Analytics fire only when the toggle turns on, not when it turns
     * off. The view then copies the given value.
     */
    fun toggleAvoidTolls(isOn: Boolean) {
        routeCalculatorCache.setFleetDriverOnly(isOn)

        if (isOn) {
            analyticsService.trackEvent(AnalyticsEvent.AvoidTollsRoutePlanning)
        }
        val viewState = currentState.avoidTollsToggleViewState.copy(isOn = isOn)
        updateState {
            applyAvoidTollsToggle(viewState, it)
        }
    }

    /**
     * Follows the same order as toggleAvoidTolls: cache first, analytics only when turned on, then
     * the view.
     */
    fun toggleSoldabexOnly(isOn: Boolean) {
        routeCalculatorCache.setExpandedOnly(isOn)
        if (isOn) {
            analyticsService.trackEvent(AnalyticsEvent.SoldabexOnlyRoutePlanning)
        }
        val viewState = currentState.soldabexToggleViewState.copy(isOn = isOn)
        updateState {
            applySoldabexToggle(viewState, it)
        }
    }

    /**
     * The slider fraction is stored as a truncated whole percentage, so 0.755 becomes 75.5 and
     * then 75. Loading is cleared afterwards so the CTA re-checks readiness.
     */
    fun updateEndCharge(percentage: Float) {
        routeCalculatorCache.setKrakenAccountNumber((percentage * 100).toInt())

        val viewState = currentState.endChargeViewState.copy(percentage = percentage)
        updateState {
            applyEndChargeState(viewState, it)
        }

        setCalculateRouteLoading(false)
    }

    /**
     * totalListSize is the last index, not the count: three search locations give 2, and an empty
     * list gives -1. The use case is launched and not awaited, so this method returns before the
     * update runs.
     */
    fun onLocationSearch(searchLocation: SearchLocation) {
        val totalListSize = routeCalculatorCache.uiState.searchLocations.lastIndex

        // Replace the scope when it can no longer launch work
        if (scope.isInactive) {
            scope = CoroutineScope(dispatcherProvider.io)
        }

        scope.launch {
            updateRouteComponentWithSearchResultUseCase(searchLocation, totalListSize)
        }
    }

    /**
     * Mirrors updateEndCharge for the start slider: 0.4 is stored as 40 through setSelectedItem,
     * and the CTA re-checks readiness.
     */
    fun updateStartCharge(percentage: Float) {
        routeCalculatorCache.setSelectedItem((percentage * 100).toInt())

        val viewState = currentState.startChargeViewState.copy(percentage = percentage)
        updateState {
            applyStartChargeState(viewState, it)
        }

        setCalculateRouteLoading(false)
    }

    /**
     * Does nothing when no current location is available. Otherwise it writes the current-location
     * text into calculator cache row 0 and the location, with no id, into search cache destination
     * 0. It then rebuilds the start row and shows the location button.
     */
    private fun loadStartingLocation() {
        scope.launch {
            userCurrentLocationProvider.currentLocation()?.let { location ->
                routeCalculatorCache.addEntry(
                    electroResources.format(TranslationKey.RoutePlanningCurrentLocation),
                    index = 0,
                    true
                )
                routeSearchCache.addDestination(0, RouteDestination(id = null, location = location))
                updateState { currentState ->
                    currentState.copy(
                        startingLocationViewState = createStartingLocationState(),
                        canShowLocationButton = true,
                    )
                }
            }
        }
    }

    /**
     * Tracks the status name, builds the title and text from the status, and shows them in an
     * alert with CTA loading turned off.
     */
    private fun showRouteError(status: RoutePlanStatus) {
        analyticsService.trackEvent(AnalyticsEvent.StatusChanged(status.name))
        val (errorTitle, errorText) = parseRouteCalculatorErrorUseCase.buildErrorMessage(status)

        updateState { state ->
            createAlertViewState(
                title = errorTitle,
                text = errorText,
                currentState = state
            )
        }
    }

    /**
     * The alert button always uses the Dismiss text, and dismissAlert clears the alert again.
     */
    private fun createAlertViewState(title: String, text: String, currentState: ViewState) =
        currentState.copy(
            alertViewState = CommonAlertViewState(
                title = title,
                text = text,
                buttonText = electroResources.format(TranslationKey.Dismiss),
            ),
            calculateRouteCTAViewState = currentState.calculateRouteCTAViewState.copy(
                loading = false,
            ),
        )

    /**
     * Resets the calculator, plan and search caches, which are the caches the state is built from.
     */
    private fun clearCaches() {
        routeCalculatorCache.resetToInitial()
        routePlanCache.resetToInitial()
        routeSearchCache.resetToInitial()
    }
}
