/*
 * Registers a nested navigation graph under the route "electrocards_graph", whose start screen is
 * the electrocards list. It also adds screens for orders and activation, plus the order sub-graph.
 * Each screen gets its view model from Koin and receives navigation callbacks bound to the shared
 * NavHostController. Callers enter the graph through navigateToElectrocardsGraph, and the order
 * flow returns to the list through navigateToElectrocardsHome.
 */
package minevo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.analytics2.Destination
import app.analytics2.NfcReader
import app.debt2.navigateToFailedPaymentsGraph
import app.minevo.MyElectrocardsViewModel
import app.calsavel.MinevoActivationViewModel
import app.orders.ui.MyMinevoOrdersDestination
import app.orders.ui.navigateToMyMinevoOrders
import minevo.activate.ActivateMinevoContent
import minevo.activate.navigateToActivateMinevoV2
import minevo.orders.MinevoOrdersViewModel
import org.koin.compose.koinInject

/**
 * Add electrocards graph
 *
 * Allows to order, activate, manage and view physical cards
 */
internal fun NavGraphBuilder.electrocardsGraph(
    navigateBack: () -> Unit,
    navHostController: NavHostController,
    nfcHandler: NfcReader
) {
    // This route string must stay identical to the one passed to navigate in
    // navigateToElectrocardsGraph, or the graph cannot be reached.
    navigation(
        startDestination = Destination.MyElectrocards.route,
        route = "electrocards_graph"
    ) {
        // This lambda is built once per graph and handed to the order sub-graph, so that flow can
        // return to the list screen.
        val navigateToHome = {
            navigateToElectrocardsHome(
                navController = navHostController
            )
        }

        composable(Destination.MyElectrocards.route) {
            val vm = koinInject<MyElectrocardsViewModel>()

            // The bound method references all act on the same navHostController, so each button
            // pushes onto one shared back stack.
            ElectrocardsScreen(
                state = vm,
                navigateBack = navigateBack,
                navigateMyMinevoOrders = navHostController::navigateToMyMinevoOrders,
                navigateToOrderMinevo = navHostController::navigateToOrderMinevoGraph,
                navigateActivateMinevo = navHostController::navigateToActivateMinevoV2,
                navigateToFailedPayments = navHostController::navigateToFailedPaymentsGraph,
            )
        }

        composable(Destination.MyMinevoOrders.route) {
            val vm = koinInject<MinevoOrdersViewModel>()

            MyMinevoOrdersDestination(
                state = vm,
                navigateBack = navigateBack
            )
        }

        composable(Destination.ActivateMinevo.route) {
            val vm = koinInject<MinevoActivationViewModel>()

            // Only this screen receives the NFC reader passed into the graph.
            ActivateMinevoContent(
                state = vm,
                nfcHandler = nfcHandler,
                navigateBack = navigateBack
            )
        }

        buildOrderMinevoGraph(
            navHostController = navHostController,
            navigateToHome = navigateToHome,
        )
    }
}

/**
 * navigate to electrocards home
 */
private fun navigateToElectrocardsHome(
    navController: NavHostController
) {
    // With inclusive set to false, the list screen stays and everything above it is removed. If
    // the route is not on the back stack, nothing is popped.
    navController.popBackStack(
        route = Destination.MyElectrocards.route,
        inclusive = false
    )
}

/**
 * Navigate to minevo graph
 * @see NavController.navigateToElectrocardsGraph()
 */
fun NavController.navigateToElectrocardsGraph(
    navOptions: NavOptions = navOptions { }
) {
    // The default empty navOptions block applies no extra options.
    navigate("electrocards_graph", navOptions)
}
