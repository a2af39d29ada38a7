/*
 * Registers the nested navigation graph for ordering a Minevo card and gives callers a way to open
 * it. Each step is a composable route that gets its view models from Koin and passes in callbacks
 * built on one shared NavHostController. Forward steps push a new route and back steps pop it. The
 * caller's dismissFlow is the only way out of the whole graph.
 */
package minevo

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.account.AddressSearchViewModel
import app.analytics2.Destination
import app.deliverycountry.CountryPickerViewModel
import app.minevo.MinevoViewModel
import app.minevo.orderaddress.OrderMinevoAddressScreen
import app.minevo.orderaddress.navigateToOrderMinevoAddress
import app.electrocardpreview.MinevoPreviewViewModel
import minevo.ordercard.OrderMinevoContent
import ordercard.country.OrderCountryDestination
import ordercard.country.navigateToOrderMinevoCountry
import org.koin.compose.koinInject
import orderpreview.OrderMinevoPreviewDestination
import orderpreview.navigateToOrderMinevoPreview
import payment.navigation.navigateToPaymentMethodsGraph
import ui.address.AddressViewModel

/**
 * Navigates to the graph route rather than to one screen, so the graph's start destination opens.
 * The default options are an empty builder.
 */
fun NavController.addOrderMinevoGraph(navOptions: NavOptions = navOptions {  }) {
    navigate(ORDER_MINEVO_GRAPH, navOptions)
}

/**
 * navHostController must be the controller hosting this graph, because every step navigates and
 * pops through it.
 */
fun NavGraphBuilder.orderMinevoGraph(
    navHostController: NavHostController,
    dismissFlow: () -> Unit
) {
    // Navigating to ORDER_MINEVO_GRAPH always opens the order screen first. The steps then
    // run order, country, address, preview.
    navigation(
        startDestination = Destination.OrderMinevo.route,
        route = ORDER_MINEVO_GRAPH
    ) {
        // The order screen can leave the graph's linear path in two ways: it opens the payment
        // methods graph, or it continues to the country list.
        composable(Destination.OrderMinevo.route) {
            val viewModel = koinInject<MinevoViewModel>()
            OrderMinevoContent(
                viewModel = viewModel,
                onDismiss = dismissFlow,
                navigateToPaymentMethod = { navHostController.navigateToPaymentMethodsGraph() },
                navigateToCountryList = { navHostController.navigateToOrderMinevoCountry() }
            )
        }

        // Choosing a country pushes the address step on top of this one, so back from the address
        // screen returns here.
        composable(Destination.OrderMinevoCountry.route) {
            val viewModel = koinInject<CountryPickerViewModel>()
            OrderCountryDestination(
                viewModel = viewModel,
                onBack = { navHostController.popBackStack() },
                onCountrySelected = {
                    navHostController.navigateToOrderMinevoAddress()
                }
            )
        }

        // Confirming pushes the preview step. Back pops to the country list that is underneath.
        composable(Destination.OrderMinevoAddress.route) {
            val viewModel = koinInject<AddressViewModel>()
            val searchViewModel = koinInject<AddressSearchViewModel>()
            OrderMinevoAddressScreen(
                viewModel = viewModel,
                searchViewModel = searchViewModel,
                onBack = { navHostController.popBackStack() },
                onConfirm = { navHostController.navigateToOrderMinevoPreview() },
            )
        }

        // "Show address" pops the back stack, which returns to the address screen pushed just
        // before. "Next" ends the whole flow through dismissFlow instead of navigating again.
        composable(Destination.OrderMinevoPreview.route) {
            val orderViewModel = koinInject<MinevoPreviewViewModel>()
            val searchViewModel = koinInject<AddressSearchViewModel>()
            OrderMinevoPreviewDestination(
                orderViewModel = orderViewModel,
                addressSearchViewModel = searchViewModel,
                onShowAddress = { navHostController.popBackStack() },
                onNext = { dismissFlow() }
            )
        }
    }
}

/**
 * Used both as the graph's route and as the target in addOrderMinevoGraph, so the two always
 * agree.
 */
private const val ORDER_MINEVO_GRAPH = "order_minevo_graph"
