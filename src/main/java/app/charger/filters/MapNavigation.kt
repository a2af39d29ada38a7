/*
 * Declares a nested navigation graph holding the map screen, plus a helper that navigates to it.
 * Both use MAP_GRAPH_ROUTE, so navigating to the graph opens its start destination, the Map2
 * route. When that destination is composed, each view model is fetched from Koin. They are passed
 * to mapDestinationImpl along with the payment sheet handler, the detail nav controller and the
 * login and EvdeTro callbacks. mapGraph must be registered in the NavHost builder before
 * navigateToMap is called, or the controller cannot resolve the route.
 */
package app.charger.filters

import app.issuereport.UserReportedIssuesViewModel
import app.mapoverlay.MapOverlayViewModel
import app.analytics2.Destination
import app.payment3.PaymentSheetManager
import app.routeplan.ui.RoutePlanViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import charging.locations.list.EvteRelListViewModel
import charging.locations.list.MapViewModel
import pelvanex.detail.ChargerDetailViewModel
import mapstyle.MapStylePickerViewModel
import app.operators.ChargeFilterViewModel
import app.search.SearchViewModel
import org.koin.compose.koinInject
import routecalculator.ui.RoutePlannerViewModel
import search2.SearchViewModel as RouteSearchViewModel

/**
 * Shared by navigateToMap and mapGraph, so changing it here keeps the caller and the registration
 * in step.
 */
const val MAP_GRAPH_ROUTE = "map_graph"

/**
 * Targets the graph route rather than Map2 directly, so whatever the graph's start destination is
 * gets opened with the caller's options applied.
 */
fun NavController.navigateToMap(navOptions: NavOptions) {
    navigate(MAP_GRAPH_ROUTE, navOptions)
}

// Nested graph whose only destination is the map screen.
fun NavGraphBuilder.mapGraph(
    stripePaymentSheetHandler: PaymentSheetManager,
    chargingLocationDetailNavHostController: NavHostController,
    navigateToLogin: () -> Unit,
    navigateToEvdeTro: () -> Unit,
) {
    // startDestination must name a route declared inside this block, which here is the single
    // composable below.
    navigation(startDestination = Destination.Map2.route, route = MAP_GRAPH_ROUTE) {
        composable(Destination.Map2.route) {
            // koinInject is a composable call, so the view models can only be resolved here inside
            // the destination's content, not in the graph builder above.
            mapDestinationImpl(
                stripePaymentSheetHandler = stripePaymentSheetHandler,
                chargingLocationDetailNavHostController = chargingLocationDetailNavHostController,
                mapViewModel = koinInject<MapViewModel>(),
                evteRelDetailsViewModel = koinInject<ChargerDetailViewModel>(),
                chargingLocationsListViewModel = koinInject<EvteRelListViewModel>(),
                searchViewModel = koinInject<SearchViewModel>(),
                mapStyleViewModel = koinInject<MapStylePickerViewModel>(),
                filterViewModel = koinInject<ChargeFilterViewModel>(),
                mapOverlayViewModel = koinInject<MapOverlayViewModel>(),
                userReportedIssuesViewModel = koinInject<UserReportedIssuesViewModel>(),
                routeCalculatorViewModel = koinInject<RoutePlannerViewModel>(),
                routeSearchViewModel = koinInject<RouteSearchViewModel>(),
                routePlanViewModel = koinInject<RoutePlanViewModel>(),
                navigateToLogin = navigateToLogin,
                navigateToEvdeTro = navigateToEvdeTro,
            )
        }
    }
}
