/*
 * Registers a nested navigation graph, failed_payments_graph, that starts at the failed-payments
 * list and also holds a details screen keyed by an integer payment id. Each screen gets its view
 * model from Koin, and the details view model is built with the id taken from the route. Back
 * actions pop the shared NavHostController, and the payment sheet handler given to the graph is
 * passed on to the details screen.
 */
package app.debt2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import androidx.navigation.navigation
import app.debt.failedpayments.FailedPaymentsViewModel
import app.payment3.PaymentSheetManager
import app.analytics2.Destination
import failedpayment.FailedPaymentViewModel
import debt.failedpayment.FailedPaymentDetailsDestination
import debt.failedpayment.navigateToFailedPaymentDetails
import payment.navigation.navigateToPaymentMethodsGraph
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * This string must match the route given to navigation() below, or the navigate call finds no
 * destination.
 */
fun NavController.navigateToFailedPayments(navOptions: NavOptions = navOptions { }) = navigate("failed_payments_graph", navOptions)

fun NavGraphBuilder.failedPaymentsGraph(
    navHostController: NavHostController,
    stripePaymentSheetHandler: PaymentSheetManager,
) {
    navigation(startDestination = Destination.FailedPayments.route, route = "failed_payments_graph") {
        composable(Destination.FailedPayments.route) {
            val viewModel: FailedPaymentsViewModel = koinInject()
            FailedPaymentsDestination(
                viewModel = viewModel,
                navigateBack = { navHostController.popBackStack() },
                navigateToFailedPaymentDetails = navHostController::navigateToFailedPaymentDetails,
            )
        }

        composable(
            route = "${Destination.FailedPaymentDetails.route}/{paymentId}",
            arguments = listOf(
                navArgument("paymentId") { type = NavType.IntType },
            ),
        ) { backStackEntry ->
            val viewModel: FailedPaymentViewModel = koinInject { parametersOf(backStackEntry.arguments!!.getInt("paymentId")) }
            FailedPaymentDetailsDestination(
                viewModel,
                { navHostController.popBackStack() },
                navHostController::navigateToPaymentMethodsGraph,
                stripePaymentSheetHandler,
            )
        }
    }
}
