/*
 * Hosts a nested navigation graph for one charging location's detail flow. It starts on the
 * location detail screen and branches to quick charge, to a single charge point, or to developer
 * info. The view state and callbacks come from the caller and are handed to each destination
 * unchanged, while moves between the four routes go through the given controller. Each sub-screen
 * returns by popping back to the detail route instead of pushing it again.
 */
package app.torsavik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics2.Destination
import app.charger.detail.ChargePointDetailDestination
import app.meldavan.ui.ChargingLocationDetailDestination
import app.charging6.ChargePoint
import app.charging6.CommunityIssueReport
import app.charging6.NavigationApp
import app.common.extensions.openAppOrWeb
import pelvanex.detail.ChargerDetailViewModel

/**
 * The caller owns the controller and the view state, so the only state kept here is the remembered
 * lambdas.
 */
@Composable
fun ChargingLocationDetailNavigator(
    navHostController: NavHostController,
    viewState: ChargerDetailViewModel.ViewState,
    presentLogin: () -> Unit,
    presentMinevoInstructions: () -> Unit,
    presentPricingExplainer: () -> Unit,
    startCharge: (Int) -> Unit,
    storeFavouriteState: (isFavourite: Boolean) -> Unit,
    verifyIssueReport: (Boolean, CommunityIssueReport, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured for the directions callback, which needs a Context to open an external app or a web
    // page.
    val context = LocalContext.current

    val locationInfo = viewState.locationInfo

    // Returns to the location overview, keeping it on the back stack
    val navigateToMap: () -> Unit = remember(navHostController) {
        {
            // Pops every entry above the detail route. If that route is not on the stack, nothing
            // is popped and the call returns false, which is ignored here.
            navHostController.popBackStack(Destination.ChargingLocationDetail.route, inclusive = false)
        }
    }

    // Location Detail Destination
    val startDestination = Destination.ChargingLocationDetail.route
    // Shared by the route pattern and the argument lookup below, so both always read the same key.
    val chargePointIdKey = "chargePointPk"

    NavHost(
        navHostController,
        startDestination = startDestination,
        contentAlignment = Alignment.Center,
    ) {
        composable(
            route = Destination.ChargingLocationDetail.route,
        ) {
            // Each navigation lambda is remembered against the controller, so recompositions hand
            // the same instances to the detail screen. A charge point with pk 42 navigates to the
            // charge point route followed by "/42", which matches the pattern declared further
            // down.
            ChargingLocationDetailDestination(
                viewState,
                startCharge,
                presentLogin,
                presentMinevoInstructions,
                presentPricingExplainer,
                remember(navHostController) {
                    { point: ChargePoint ->
                        navHostController.navigate(Destination.ChargingLocationChargePointDetail.route + "/" + point.pk)
                    }
                },
                remember(navHostController) {
                    { navHostController.navigate(Destination.ChargingLocationQuickCharge.route) }
                },
                false,
                remember(navHostController) {
                    { navHostController.navigate(Destination.ChargingLocationDeveloperInfo.route) }
                },
                remember(locationInfo, context) {
                    { targetApp: NavigationApp ->
                        if (locationInfo != null) {
                            // If the location or its coordinates are missing, choosing a
                            // navigation app does nothing.
                            locationInfo.latLng?.let {
                                val navigationUrl = targetApp.buildUri(it)
                                // The same URL serves as the web fallback
                                context.openAppOrWeb(navigationUrl, navigationUrl)
                            }
                        }
                    }
                },
                storeFavouriteState,
                modifier,
            )
        }

        composable(
            route = Destination.ChargingLocationQuickCharge.route,
        ) {
            QuickChargeSelectionDestination(
                viewState,
                startCharge,
                presentPricingExplainer,
                navigateToMap
            )
        }

        // The pk segment is parsed as an Int, so only routes whose last segment is an integer
        // match here.
        composable(
            route = Destination.ChargingLocationChargePointDetail.route + "/{${chargePointIdKey}}",
            arguments = listOf(navArgument(chargePointIdKey) { type = NavType.IntType }),
        ) { backStackEntry ->
            val chargePointId = backStackEntry.arguments?.getInt(chargePointIdKey)
            // Nothing is rendered if the back stack entry carries no argument bundle.
            if (chargePointId != null) {
                ChargePointDetailDestination(
                    viewState = viewState,
                    pk = chargePointId,
                    startCharge = startCharge,
                    verifyIssueReport = verifyIssueReport,
                    goBack = navigateToMap,
                    presentMinevoInstructions = presentMinevoInstructions,
                    presentPricingExplainer = presentPricingExplainer)
            }
        }

        composable(
            route = Destination.ChargingLocationDeveloperInfo.route,
        ) {
            // With no location loaded, this route shows an empty screen.
            if (locationInfo != null) {
                DeveloperLocationDetail(
                    locationInfo,
                    navigateToMap
                )
            }
        }
    }
}
