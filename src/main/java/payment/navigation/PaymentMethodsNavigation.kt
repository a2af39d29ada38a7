/*
 * Builds a nested navigation graph, reached by the "payment_methods_graph" route, that holds two
 * screens: the payment methods list (the start screen) and account selection. Both screens take
 * their view model from Koin when composed and share the passed NavHostController. Back actions
 * pop one entry. Finishing account selection instead pops back to the existing payment methods
 * screen. The payment sheet manager is handed through only to the list screen.
 */
package payment.navigation

import account.select.AccountSelectViewModel
import app.analytics2.Destination
import app.payment3.PaymentSheetManager
import app.paymentmethods.ui.PaymentMethodsViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.navigation.navigation
import org.koin.compose.koinInject
import payment.view.ViewPaymentMethodsDestination
import selectaccount.SelectAccountDestination
import selectaccount.navigateToSelectAccount

fun NavController.navigateToPaymentMethodsGraph(
    navOptions: NavOptions = navOptions { },
) {
    // The route string must match the graph route declared below, or navigation cannot resolve the
    // destination.
    navigate(
        route = "payment_methods_graph",
        navOptions = navOptions
    )
}

fun NavGraphBuilder.paymentMethodsGraph(
    navController: NavHostController,
    stripePaymentSheetHandler: PaymentSheetManager
) {
    navigation(
        startDestination = Destination.ViewPaymentMethods.route,
        route = "payment_methods_graph"
    ) {
        // Built once per graph build and shared by the select-account screen so it returns to the
        // list rather than pushing a new copy.
        val navigateToRoot = {
            navigateToRootRoute(navController)
        }

        composable(Destination.ViewPaymentMethods.route) {
            val viewModel = koinInject<PaymentMethodsViewModel>()
            ViewPaymentMethodsDestination(
                viewModel = viewModel,
                stripePaymentSheetHandler = stripePaymentSheetHandler,
                navigateBack = { navController.popBackStack() },
                navigateToSelectAccount = navController::navigateToSelectAccount
            )
        }

        composable(Destination.SelectAccount.route) {
            val viewModel = koinInject<AccountSelectViewModel>()
            SelectAccountDestination(
                viewModel = viewModel,
                navigateBack = { navController.popBackStack() },
                navigateToPaymentMethods = navigateToRoot
            )
        }
    }
}

// Pops the back stack down to the payment methods screen, keeping it.
private fun navigateToRootRoute(
    navController: NavHostController,
) {
    // With inclusive false the list screen stays on top; if it is not on the back stack, nothing
    // is popped.
    navController.popBackStack(Destination.ViewPaymentMethods.route, inclusive = false)
}
