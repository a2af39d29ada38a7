/*
 * Turns the saved routes from cyriViaRepository into screen state: each route item becomes a view
 * state with waypoint names, charge labels at the two ends and translated option labels.
 * observeSavedRoutes collects the route flow and passes each success to updateSavedRoutes and each
 * failure to displayError. It is started from onConfirm and again after every successful removal.
 * openSavedRoute loads one plan and caches it only when its status is OK; any other status, or a
 * failure, becomes an error screen built from the status. Every change goes through updateState on
 * the ViewState the base class holds.
 */
package app.savedroute

import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.route.sharing.CyriViaRepository
import app.routing.model.RouteItem
import app.routing.model.RoutePlan
import app.strings.TranslationKey
import app.ui.RoutePlanViewModel
import app.ui.RouteRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn
import routeplanning2.RouteErrorMessageBuilder

class SavedRoutesViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val announcer: Logger,
    private val routePlanCache: RoutePlanViewModel,
    private val cyriViaRepository: CyriViaRepository,
    private val routePlanRepository: RouteRepository,
    private val electroResources: StringFormatter,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val parseRouteCalculatorErrorUseCase: RouteErrorMessageBuilder
) : BaseStateViewModel<SavedRoutesViewModel.ViewState>(dispatcherProvider) {

    private fun updateSavedRoutes(routes: List<RouteItem>) {
        val savedRoutes = mutableListOf<SavedRouteViewState>()
        routes.forEach { item ->
            val savedWaypoints = item.waypoints.mapIndexed { index, name ->
                val isLastWaypoint = item.waypoints.size - 1 == index
                // Only the first and the last waypoint show a charge level
                val charge = when {
                    // A missing charge becomes an empty string, not null, so both ends always get
                    // a label while middle waypoints get null; for example, startSoc 80 gives
                    // "80%".
                    index == 0 -> item.startSoc?.let { "$it%" } ?: ""
                    isLastWaypoint -> item.endSoc?.let { "$it%" } ?: ""
                    else -> null
                }
                SavedRouteWaypointViewState(name = name, charge = charge)
            }
            val savedRoute = SavedRouteViewState(
                id = item.uuid,
                waypoints = savedWaypoints,
                routeOptions = buildList {
                    // An item that allows tolls and does not require those chargers gets an empty
                    // option list.
                    if (!item.shouldPassToll) {
                        add(electroResources.format(TranslationKey.RoutePlanningAvoidTollsToggle))
                    }
                    if (item.shouldUseOnlyEjnChargers) {
                        add(electroResources.format(TranslationKey.RoutePlanningSoldabexToggle))
                    }
                },
                ev = item.vehicle
            )
            savedRoutes.add(savedRoute)
        }
        // Each emission replaces the whole list, so routes missing from a new emission disappear
        // from the screen.
        updateState { it.copy(screenState = CommonViewState.Loading, savedRoutes = savedRoutes) }
    }

    private fun displayError(error: Exception) {
        updateState { it.copy(screenState = mobileErrorViewStateCreator.createErrorState(error)) }
    }

    private fun showCalculatorError(status: RoutePlan.RoutePlanStatus) {
        // The builder returns a pair, which is split here into the title and subtitle of the error
        // state.
        val (errorTitle, errorSubtitle) = parseRouteCalculatorErrorUseCase.buildErrorMessage(status)
        updateState {
            it.copy(
                screenState = mobileErrorViewStateCreator.createErrorStateWith(
                    errorTitle,
                    errorSubtitle
                )
            )
        }
    }

    private fun observeSavedRoutes() {
        // flowOn moves only the upstream fetch onto the io dispatcher; the callbacks below run in
        // the downstream context.
        cyriViaRepository.fetchRoutes().flowOn(dispatcherProvider.io)
            .onSuccess(::updateSavedRoutes)
            .onFailure(::displayError)
            .stateIn(scope)
    }

    /**
     * Texts are resolved once, when the state is created, and the screen starts Empty with no
     * routes.
     */
    override fun createInitialState(): ViewState = ViewState(
        screenState = CommonViewState.Empty,
        toolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.RoutePlanningSavedRoutesTitle)
        ),
        emptyStateText = electroResources.format(TranslationKey.RoutePlanningNoSavedRoutesText),
        savedRoutes = emptyList(),
        removeRouteText = electroResources.format(TranslationKey.Remove)
    )

    fun removeRoute(routeId: String) {
        // A success re-runs observeSavedRoutes instead of dropping the item locally; a failure
        // only logs the translated error title and leaves the state unchanged.
        cyriViaRepository.removeRoute(routeId)
            .onSuccess { observeSavedRoutes() }
            .onFailure { announcer.log(electroResources.format(TranslationKey.ErrorTitle)) }
            .launchIn(scope)
    }

    fun openSavedRoute(routeId: String, onSuccess: () -> Unit) {
        routePlanRepository.getRoute(
            routeId = routeId
        ).onLoading {
            updateState { it.copy(screenState = CommonViewState.Empty) }
        }.onSuccess {
            // Only OK counts as success; any other status reported through the success path still
            // ends in an error screen.
            if (it.status == RoutePlan.RoutePlanStatus.OK) {
                // The plan is stored before the caller's callback runs, so the cache already holds
                // it when onSuccess is invoked.
                routePlanCache.setRoutePlan(it)
                updateState {
                    it.copy(screenState = CommonViewState.Loading)
                }
                onSuccess.invoke()
            } else {
                showCalculatorError(it.status)
            }
        }.onFailure {
            // The failure message carries the status name; unknown messages map to ERROR
            showCalculatorError(
                RoutePlan.RoutePlanStatus.values()
                    .firstOrNull { value ->
                        value.name == it.message
                    } ?: RoutePlan.RoutePlanStatus.ERROR
            )
        }.stateIn(scope)
    }

    override fun onConfirm() {
        // The base handling runs before the list is fetched again.
        super.onConfirm()
        observeSavedRoutes()
    }

    /**
     * Screen status, toolbar, translated texts and built route list are kept together in the
     * single state that updateState copies.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val emptyStateText: String,
        val savedRoutes: List<SavedRouteViewState>,
        val removeRouteText: String
    ) : BaseStateViewModel.ViewState
}
