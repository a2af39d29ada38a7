/*
 * Presents the car screen's list of saved routes and opens navigation for a chosen one. After
 * onStart, it collects the repository's routes on the IO dispatcher and shows them as titled
 * entries in a Loaded state, or shows an error state on failure. A selection is recorded, its full
 * route plan is fetched and cached, and Google Maps is then opened for the route the plan handler
 * reports as selected.
 */
package app.car.itemlist

import android.content.Intent
import android.net.Uri
import androidx.car.app.CarContext
import app.errorstate.ErrorViewStateCreator
import app.carroute.CarSavedRouteState
import app.util.DispatcherProvider
import app.network.DefaultLoader
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import logging.Logger
import app.charging6.MapProvider
import app.analytics2.StringFormatter
import result.onFailure
import result.onSuccess
import routes.RouteFormatter
import app.ui.RoutePlanViewModel
import routeplanning2.RoutePlanMapper
import routeplanning2.RouteSummaryBuilder
import app.cyrivia.CyriViaLookup
import app.route.sharing.CyriViaRepository
import savedroutes.RouteItem
import screenstate.ScreenState
import state.StateStore
import app.strings.TranslationKey
import viewmodel.BaseViewModel

class CarSavedRoutePresenter(
    private val electroResources: StringFormatter,
    private val carErrorViewStateCreator: ErrorViewStateCreator,
    private val cyriViaRepository: CyriViaRepository,
    private val routePlanHandler: RoutePlanMapper,
    private val routePlanCache: RoutePlanViewModel,
    private val errorMessageRepository: DefaultLoader,
    private val getCarSavedRouteNameUseCase: RouteFormatter,
    private val refreshRouteUseCase: CyriViaLookup,
    private val getNavigationCoordinatesForRouteUseCase: RouteSummaryBuilder,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CarSavedRoutePresenter.ViewState>(
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Immutable; both updates use copy, so any field not named keeps its previous value.
     */
    data class ViewState(
        val screenState: ScreenState,
        val screenTitle: String,
        val routes: List<CarSavedRouteState>,
        val loadingItemTitle: String,
        val noResultsMessage: String
    ) : StateStore.State

    /** The state, as the saved routes' screen names it. */
    typealias CarRoutesViewState = ViewState

    override fun createInitialState() = initialState

    /**
     * A getter, so the three texts are formatted anew on each read; the screen starts Idle with no
     * routes.
     */
    override val initialState: ViewState
        get() = ViewState(
            screenState = ScreenState.Idle,
            screenTitle = electroResources.format(TranslationKey.ChargingLocationsListSavedRouteTitle),
            routes = emptyList(),
            loadingItemTitle = electroResources.format(TranslationKey.CarSavedRoutesLoadingItemTitle),
            noResultsMessage = electroResources.format(TranslationKey.CarZenvaZoListEmptyGenericTitle)
        )


    /**
     * The same error state goes to the reporter and onto the screen; the routes already held stay
     * in the state.
     */
    private fun displayError(e: Exception) {
        Logger.d { "$e" }
        val errorState = carErrorViewStateCreator.createViewState()
        errorMessageRepository.reportError(errorState)
        updateState {
            it.copy(screenState = errorState)
        }
    }

    /**
     * Titles come from each item's steps; the item itself is kept so a later selection can reach
     * its id.
     */
    private fun displayRoutes(items: List<RouteItem>) {
        val mappedItems = items.map {
            CarSavedRouteState(
                title = getCarSavedRouteNameUseCase.formatRoute(it.steps),
                savedRoute = it
            )
        }
        updateState { it.copy(screenState = ScreenState.Loaded, routes = mappedItems) }
    }

    /**
     * Only the upstream fetch runs on the IO dispatcher; displayRoutes replaces the list rather
     * than appending, and collection stops when the scope is cancelled.
     */
    private fun observeSharedRoutes() {
        cyriViaRepository
            .fetchRoutes()
            .flowOn(dispatcherProvider.io)
            .onSuccess { items ->
                displayRoutes(items)
            }
            .onFailure { e ->
                displayError(e)
            }
            .launchIn(scope)
    }

    /**
     * Does nothing when there is no selected route or no summary can be built for it.
     */
    private fun navigateWithGoogleMaps(carContext: CarContext) {
        routePlanHandler.getSelectedRoute()?.let {
            getNavigationCoordinatesForRouteUseCase.buildRouteSummary(it)?.let { coordinates ->
                MapProvider.GOOGLE_MAPS.let { googleMaps ->
                    val uri = Uri.parse(googleMaps.buildUrlFrom(coordinates))
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        `package` = googleMaps.`package`
                        // NEW_TASK is required because the car context is not an activity;
                        // CLEAR_TASK drops any task the target app already has.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    carContext.startActivity(intent)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        observeSharedRoutes()
    }

    fun onSavedRouteSelected(carSavedRouteState: CarSavedRouteState, carContext: CarContext) {
        val route = carSavedRouteState.savedRoute
        // The selection is saved before the fetch and is not undone if the fetch fails.
        cyriViaRepository.setSelectedRouteId(route)
        refreshRouteUseCase.getSharedRoute(route.id)
            .flowOn(dispatcherProvider.io)
            .onSuccess { it ->
                routePlanCache.setRoutePlan(it)
                navigateWithGoogleMaps(carContext)
            }
            .onFailure { e ->
                displayError(e)
            }
            .launchIn(scope)
    }
}
