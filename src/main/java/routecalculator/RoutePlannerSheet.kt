package routecalculator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics2.Destination
import app.navigation.ChargingLocationDetailRoute
import app.routeplan.ui.RoutePlanViewModel
import app.savedroute.SavedRoutesViewModel
import app.util.onMainThread
import org.koin.compose.koinInject
import routecalculator.ui.RoutePlannerViewModel
import savedroutes.SavedRoutesDestination
import search2.SearchViewModel

/**
 * The map sheet's route planner: its nav host starts at the planner, which opens the saved routes;
 * a calculated plan, or a saved route that opens, shows the plan above the planner. The sheet's
 * height bounds the planner's own scrolling.
 */
@Composable
internal fun RoutePlannerSheet(
    navHostController: NavHostController,
    viewModel: RoutePlannerViewModel,
    routeSearchViewModel: SearchViewModel,
    navigateToEvdeTro: () -> Unit,
    navigateToRoutePlan: () -> Unit,
    routePlanViewModel: RoutePlanViewModel = koinInject(),
    closeRoutePlanner: () -> Unit = {},
) {
    val backToPlanner: () -> Unit = {
        navHostController.popBackStack(ChargingLocationDetailRoute.RoutePlanner.route, inclusive = false)
    }
    // The planner and the saved routes tell of a plan from their view models' IO work; the plan
    // opens over the planner on the main thread, at Destination.RoutePlan (the first commit's
    // opener of that route).
    val openRoutePlan = onMainThread {
        backToPlanner()
        navHostController.addRouteSearchDestination()
        navigateToRoutePlan()
    }
    Box(modifier = Modifier.fillMaxWidth().heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) {
        NavHost(navHostController, startDestination = ChargingLocationDetailRoute.RoutePlanner.route) {
            composable(ChargingLocationDetailRoute.RoutePlanner.route) {
                RoutePlannerDestination(
                    viewModel = viewModel,
                    routeSearchViewModel = routeSearchViewModel,
                    navigateToEvdeTro = navigateToEvdeTro,
                    navigateToRoutePlan = openRoutePlan,
                    navigateToSavedRoutes = { navHostController.addSavedRoutesDestination() },
                )
            }
            composable(Destination.SavedRoutes.route) {
                SavedRoutesDestination(
                    viewModel = koinInject<SavedRoutesViewModel>(),
                    navigateToRoutePlan = openRoutePlan,
                    navigateBack = backToPlanner,
                )
            }
            composable(Destination.RoutePlan.route) {
                RoutePlanDestination(routePlanViewModel, navigateBack = backToPlanner, closeRoutePlanner = closeRoutePlanner)
            }
        }
    }
}
