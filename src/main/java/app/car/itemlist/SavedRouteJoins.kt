package app.car.itemlist

import app.carroute.CarSavedRouteState
import app.charging6.MapProvider
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.routing.model.RouteItem
import app.routing.model.RoutePlan
import app.ui.RoutePlanViewModel
import carscreens.NavigationController
import kotlinx.coroutines.flow.Flow
import screenstate.ScreenState

/*
 * The calls the car's saved routes make in other forms than their declarations.
 */

/** Back from this screen. */
internal fun NavigationController.dismiss() = pop()

/** Opens the screen of key. */
internal fun NavigationController.show(key: String) = navigate(key)

/** The presenter's states as it publishes them. */
internal val CarSavedRoutePresenter.state: Flow<CarSavedRoutePresenter.ViewState> get() = stateFlow

/** The generic error. */
internal fun ErrorViewStateCreator.createViewState(): ScreenState.ErrorState = createViewStateWithIcon()

/** The error for the car to show. */
internal fun DefaultLoader.reportError(error: ScreenState.ErrorState) = set(error)

/** A saved route's waypoint names, in order. */
internal val RouteItem.steps: List<String> get() = waypoints

/** A saved route's plan id. */
internal val RouteItem.id: String get() = uuid

/** A saved route's row: its name and the route. */
internal fun CarSavedRouteState(title: String, savedRoute: RouteItem) = CarSavedRouteState(name = title, savedRoute = savedRoute)

internal val MapProvider.`package`: String? get() = packageName

/** Stores the refreshed plan; a lookup that found none leaves the stored plan as it is. */
internal fun RoutePlanViewModel.setRoutePlan(routePlan: RoutePlan?) {
    routePlan?.let { setRoutePlan(it) }
}
