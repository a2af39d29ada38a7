/*
 * Shows the route planner screen, switching between a route search view and the route calculator
 * form based on the search view model's state. Both view models' state flows are collected as
 * Compose state, so each emission recomposes the screen. User actions go to view model method
 * references or to navigation callbacks. Three NavController extensions navigate by destination
 * route string.
 */
package routecalculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics2.Destination
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import charging.locations.list.SearchState.ACTIVE
import search2.SearchViewModel
import routecalculator.ui.RoutePlannerViewModel

@Composable
internal fun RoutePlannerDestination(
    viewModel: RoutePlannerViewModel,
    routeSearchViewModel: SearchViewModel,
    navigateToEvdeTro: () -> Unit,
    navigateToRoutePlan: () -> Unit,
    modifier: Modifier = Modifier,
    navigateToSavedRoutes: () -> Unit
) {
    // collectAsState returns initialState until the flow emits, so the first composition has a
    // state to render without waiting.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val routeSearchViewState = routeSearchViewModel.stateFlow.collectAsState(
        routeSearchViewModel.initialState
    ).value

    // Before navigating, the vehicle types action calls trackScreenView on the planner view model.
    val onClickVehicleTypes = { dismissAndInvoke(viewModel, navigateToEvdeTro) }
    val onClickSavedRoutes = { invokeCallback(navigateToSavedRoutes) }

    // Called before the branch, so lifecycle observation stays in place while the search view is
    // showing.
    ObserveLifecycle(viewModel)

    // Only the ACTIVE search state shows the search view; every other state shows the calculator
    // inside the scaffold.
    when (routeSearchViewState.searchState) {
        ACTIVE -> {
            RouteSearchDestination(
                viewModel = routeSearchViewModel
            )
        }

        else -> JuicyScreenScaffold(
            viewState.screenState,
            modifier = modifier,
            toolbarState = viewState.toolbarViewState,
            alertState = viewState.alertViewState,
            onAlertSecondaryClick = viewModel::dismissAlert,
            onAlertPrimaryClick = viewModel::dismissAlert
        ) {
            // Both alert buttons call dismissAlert. startSearch goes to the search view model,
            // while every other action goes to the planner view model or a navigation callback.
            RouteCalculatorView(
                viewState = viewState,
                selectEVItem = viewModel::selectEVItem,
                manageEVs = onClickVehicleTypes,
                clearSearchField = viewModel::clearSearchField,
                updateStartCharge = viewModel::updateStartCharge,
                updateEndCharge = viewModel::updateEndCharge,
                addWaypoint = viewModel::addWaypoint,
                removeWaypoint = viewModel::removeWaypoint,
                setCurrentLocation = viewModel::setupCurrentLocation,
                toggleSoldabexOnly = viewModel::toggleSoldabexOnly,
                toggleAvoidTolls = viewModel::toggleAvoidTolls,
                goToSavedRoutes = onClickSavedRoutes,
                calculateRoute = viewModel::calculateRoute,
                startSearch = routeSearchViewModel::activate,
                navigateToRoutePlan = navigateToRoutePlan
            )
        }
    }
}

/**
 * Runs trackScreenView before the callback, so tracking happens even if the callback leaves the
 * screen.
 */
private fun dismissAndInvoke(viewModel: RoutePlannerViewModel, callback: () -> Unit) {
    viewModel.trackScreenView()
    callback()
}

private fun invokeCallback(callback: () -> Unit) {
    callback()
}

fun NavController.addRoutePlannerDestination() {
    navigate(Destination.RouteCalculator.route)
}

/**
 * Navigates to the RoutePlan route.
 */
fun NavController.addRouteSearchDestination() {
    navigate(Destination.RoutePlan.route)
}

fun NavController.addSavedRoutesDestination() {
    navigate(Destination.SavedRoutes.route)
}
