/*
 * Builds the route plan screen state and keeps the map's route paths and visible layer in step
 * with the plan held by routePlanHandler. onConfirm first pushes the route summaries to the map
 * and switches to the route-plan layer. It then rebuilds the location texts, journey info and
 * waypoint lists each time the route paths flow emits. toggleSavedRoute saves or removes the route
 * and shows a loading state on the save button while the call runs. refreshMapLayers undoes the
 * route setup and picks a charger layer from the cached style toggle.
 */
package app.routeplan.ui

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.charging6.MapLayerGroup
import app.chargers.ChargersViewModel
import app.chargers.MapRoutePathsRepository
import app.analytics2.AppContext
import app.analytics2.ElectroResources
import app.analytics2.Logger
import app.repository.cache.MapStyleIsToggledCache as DorbeLorMapStyleToggledCache
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.route.sharing.CyriViaRepository
import app.routing.model.RoutePlan
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationCoordinates
import result.onFailure
import result.onLoading
import result.onSuccess
import routeplanning2.ExternalAppRadiusFilter
import routeplanning2.RoutePlanMapper
import routeplanning2.RouteSummaryBuilder

/**
 * routePlanHandler supplies every route value shown on screen; the other collaborators cover map
 * paths and layers, saving, analytics, strings and logging.
 */
class RoutePlanViewModel(
    private val mapRoutePathsRepository: MapRoutePathsRepository,
    private val mapVisibleLayerRepository: ChargersViewModel,
    private val routePlanHandler: RoutePlanMapper,
    private val cyriViaRepository: CyriViaRepository,
    private val analyticsService: AnalyticsDispatcher,
    private val electroResources: ElectroResources,
    private val getNavigationCoordinatesForRouteUseCase: RouteSummaryBuilder,
    private val getInstalledRouteNavigationAppsUseCase: ExternalAppRadiusFilter,
    private val announcer: Logger,
    private val dorbeLorMapStyleIsToggledCache: DorbeLorMapStyleToggledCache,
    private val appConfigFetcher: AppContext,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<RoutePlanViewModel.ViewState>(dispatcherProvider) {

    /**
     * Immutable screen state, replaced by a copy on each update; navigationCoordinates stays null
     * until a selected route has been processed.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val isSavedRoute: Boolean,
        val startLocation: String,
        val destinationLocation: String,
        val duration: String,
        val basicJourneyInfoViewState: List<BasicJourneyInfoViewState>,
        val detailedJourneyInfoViewState: List<RoutePlanWaypointViewState>,
        val startRouteCTAViewState: CommonCallToActionViewState,
        val saveRouteCTAViewState: CommonButtonViewState,
        val navigationCoordinates: NavigationCoordinates?,
    ) : BaseStateViewModel.ViewState

    /**
     * The paths are set before collection starts, so the first emission can already find a
     * selected route to render.
     */
    override fun onConfirm() {
        super.onConfirm()
        loadRoutePlan()

        // Each emission rebuilds the route texts and lists; the collection runs in scope until
        // that scope is cancelled.
        mapRoutePathsRepository.getRoutePaths().onEach { updateRouteState() }.launchIn(scope)
    }

    /**
     * Only the two button labels are resolved up front, so the buttons read correctly while every
     * route field is still empty.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            toolbarViewState = CommonToolbarViewState(
                title = ""
            ),
            isSavedRoute = false,
            startLocation = "",
            destinationLocation = "",
            duration = "",
            basicJourneyInfoViewState = emptyList(),
            detailedJourneyInfoViewState = emptyList(),
            startRouteCTAViewState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.RoutePlanningStartRoute)
            ),
            saveRouteCTAViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.RoutePlanningSaveRouteButtonTitle)
            ),
            navigationCoordinates = null
        )
    }

    fun getInstalledNavigationApps(
        navigationCoordinates: NavigationCoordinates?
    ): List<NavigationAppViewState> {
        // Filters by the number of points in the coordinates, e.g. 3 for a route with three
        // points; null coordinates pass a null count.
        return getInstalledRouteNavigationAppsUseCase.filterAppsByRadius(navigationCoordinates?.allPoints()?.size)
    }

    /**
     * currentSavedState is the flag the UI shows: false saves the route and true removes it, e.g.
     * false becomes true, records SaveRouteClicked and calls fetchSharedRoute with the route name.
     */
    fun toggleSavedRoute(currentSavedState: Boolean) {
        val newSavedState = !currentSavedState

        val savedRouteFlow = if (newSavedState) {
            analyticsService.trackEvent(AnalyticsEvent.SaveRouteClicked)

            val routeName = routePlanHandler.getRouteName()

            cyriViaRepository.fetchSharedRoute(routeName)
        } else {
            val routeName = routePlanHandler.getRouteName()

            cyriViaRepository.removeRoute(routeName)
        }

        // Loading turns the button spinner on. Success stores the new saved flag and clears
        // loading. Failure logs the error title and clears loading, leaving isSavedRoute as it
        // was.
        savedRouteFlow.onLoading {
            setRouteSavedFlag(true)
        }.onSuccess {
            updateState { state ->
                state.copy(isSavedRoute = newSavedState, saveRouteCTAViewState = currentState.saveRouteCTAViewState.copy(isLoading = false))
            }
        }.onFailure {
            announcer.log(electroResources.format(TranslationKey.ErrorTitle))
            setRouteSavedFlag(false)
        }.launchIn(scope)
    }

    /**
     * Changes only the save button's loading indicator; isSavedRoute is not touched here.
     */
    private fun setRouteSavedFlag(isLoading: Boolean) {
        updateState {
            it.copy(
                saveRouteCTAViewState = currentState.saveRouteCTAViewState.copy(
                    isLoading = isLoading
                )
            )
        }
    }

    /**
     * Reverses loadRoutePlan by clearing the drawn paths and the handler's plan before the layer
     * is swapped.
     */
    fun refreshMapLayers() {
        mapRoutePathsRepository.clearRoutePaths()
        routePlanHandler.resetRoutePlan()

        mapVisibleLayerRepository.setLayer(
            if (dorbeLorMapStyleIsToggledCache.toggled()) {
                MapLayerGroup.CHARGERS_BY_SPEED
            } else {
                MapLayerGroup.CHARGERS
            }
        )
    }

    /**
     * Reads the saved flag from the handler so the save button starts in the right state for an
     * already saved route.
     */
    private fun loadRoutePlan() {
        mapRoutePathsRepository.setRoutePaths(routePlanHandler.getRouteSummaries())
        mapVisibleLayerRepository.setLayer(MapLayerGroup.ROUTE_PLAN)

        updateState { it.copy(isSavedRoute = routePlanHandler.isSavedRoute()) }
    }

    private fun updateRouteState() {
        // With no selected route the state is left unchanged, so the location and duration texts
        // stay empty.
        val route = routePlanHandler.getSelectedRoute() ?: return

        updateState {
            val startLocationText = electroResources.format(TranslationKey.RoutePlanningFromLocation, routePlanHandler.getOriginPlace().title)
            val destinationLocationText = electroResources.format(TranslationKey.RoutePlanningToLocation, routePlanHandler.getDestinationPlace().title)

            // Stored as navigationCoordinates and later passed by callers to
            // getInstalledNavigationApps.
            val coordinates = getNavigationCoordinatesForRouteUseCase.buildRouteSummary(route)

            it.copy(
                startLocation = startLocationText,
                destinationLocation = destinationLocationText,
                duration = routePlanHandler.getRouteDuration(route),
                basicJourneyInfoViewState = buildJourneyInfoList(route),
                detailedJourneyInfoViewState = buildWaypointViewStates(route),
                navigationCoordinates = coordinates
            )
        }
    }

    /**
     * Distance and stops are always present; a charging-time entry is appended third only when
     * getRouteLabel returns a value, so the list holds two or three items.
     */
    private fun buildJourneyInfoList(route: RoutePlan.Route): List<BasicJourneyInfoViewState> {
        val basicJourneyInfoViewState = listOf(
            BasicJourneyInfoViewState(
                type = JourneyType.DISTANCE,
                label = routePlanHandler.formatRouteDistance(route)
            ),
            BasicJourneyInfoViewState(
                type = JourneyType.STOPS,
                label = routePlanHandler.getStopsLabel(route)
            )
        ).let {
            val chargingTime = routePlanHandler.getRouteLabel(route)
            if (chargingTime != null) {
                it + BasicJourneyInfoViewState(type = JourneyType.CHARGING_TIME, label = chargingTime)
            } else {
                it
            }
        }

        return basicJourneyInfoViewState
    }

    /**
     * The step index is passed down so the first and last steps can drop their arrival or
     * departure charge.
     */
    private fun buildWaypointViewStates(route: RoutePlan.Route): List<RoutePlanWaypointViewState> =
        routePlanHandler.getSteps(route).mapIndexed { index, routeStep ->
            when {
                // Charger steps show the charger's network name, or an empty string without a
                // charger, and a charging time that is formatted as 0 when chargeDuration is null.
                routeStep.isCharger -> {
                    ChargerInfoViewState(
                        title = routeStep.name,
                        durationAndDistanceToNextStop = routePlanHandler.getStepDescription(route, index),
                        arrivalChargeViewState = buildChargeInfo(routeStep, index),
                        departureChargeViewState = buildDepartureChargeInfo(route, routeStep, index),
                        supplierName = routeStep.charger?.networkName.orEmpty(),
                        timeCharging = electroResources.format(
                            TranslationKey.RoutePlanningTimeCharging,
                            routePlanHandler.formatDuration(routeStep.chargeDuration ?: 0)
                        )
                    )
                }
                else ->
                    RoutePlanWaypointInfoViewState(
                        title = routePlanHandler.getStepInstruction(routeStep),
                        durationAndDistanceToNextStop = routePlanHandler.getStepDescription(route, index),
                        arrivalChargeViewState = buildChargeInfo(routeStep, index),
                        departureChargeViewState = buildDepartureChargeInfo(route, routeStep, index),
                    )
            }
        }

    /**
     * The last step has no departure, so it gets null; every other step shows departurePerc, e.g.
     * 80 is formatted into the label as "80".
     */
    private fun buildDepartureChargeInfo(
        route: RoutePlan.Route,
        routeStep: RoutePlan.RouteStep,
        index: Int
    ) = if (routePlanHandler.isLastStep(route, index)) {
        null
    } else {
        JourneyChargeViewState(
            label = electroResources.format(
                TranslationKey.RoutePlanningDepartureCharge,
                routeStep.departurePerc.toString()
            ),
            valuePercent = routeStep.departurePerc,
        )
    }

    /**
     * The first step has no arrival, so it gets null; later steps show arrivalPerc both as label
     * text and as valuePercent.
     */
    private fun buildChargeInfo(routeStep: RoutePlan.RouteStep, index: Int): JourneyChargeViewState? =
        if (routePlanHandler.isFirstIndex(index)) {
            null
        } else {
            JourneyChargeViewState(
                label = electroResources.format(
                    TranslationKey.RoutePlanningArrivalCharge,
                    routeStep.arrivalPerc.toString()
                ),
                valuePercent = routeStep.arrivalPerc
            )
        }
}
