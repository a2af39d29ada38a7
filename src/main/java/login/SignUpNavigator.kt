/*
 * Hosts a three-step sign-up flow in a Compose navigation graph: account details, then country,
 * then password creation. SignUpNavigator creates the controller and host, starting at account
 * details, and buildGraph registers each route's screen with a view model taken from Koin. Forward
 * moves go through the navigation helpers and back moves pop the back stack. The country screen's
 * dismiss and the password screen's dismiss both call onSignedUp, which hands control back to the
 * caller.
 */
package login

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.CreatePasswordViewModel
import app.account.SignUpCountryViewModel
import app.analytics2.Destination
import app.util.onMainThread
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import signup.CreatePasswordDestination
import signup.SignUpAccountDetailsDestination
import signup.SignUpCountryDestination
import signup.accountdetails.SignUpAccountDetailsViewModel
import signup.navigateToSignUpCountry
import signup.navigateToSignUpCreatePassword

@Composable
fun SignUpNavigator(
    onSignedUp: () -> Unit
) {
    // The controller is remembered, so recomposition keeps the same back stack instead of
    // restarting the flow.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Destination.SignUpAccountDetails.route
    ) {
        // The host's builder is passed in as an argument, so one graph definition uses the same
        // controller and callback for every route.
        buildGraph(navController,onSignedUp, this)
    }
}

private fun buildGraph(
    navController: NavHostController,
    onSignedUp: () -> Unit,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable(Destination.SignUpAccountDetails.route) {
        val viewModel: SignUpAccountDetailsViewModel = koinInject()
        SignUpAccountDetailsDestination(
            viewModel = viewModel,
            navigateBack = {
                navController.popBackStack()
            },
            navigateToSelectCountry = {
                navController.navigateToSignUpCountry()
            }
        )
    }
    navGraphBuilder.composable(Destination.SignUpCountry.route) {
        val viewModel: SignUpCountryViewModel = koinInject()
        SignUpCountryDestination(
            viewModel = viewModel,
            navigateBack = {
                navController.popBackStack()
            },
            navigateToCreatePassword = onMainThread {
                navController.navigateToSignUpCreatePassword()
            },
            onDismiss = {
                onSignedUp()
            }
        )
    }
    navGraphBuilder.composable(Destination.SignUpCreatePassword.route) {
        // The password view model is resolved with a single false parameter for its Koin
        // definition.
        val viewModel = koinInject<CreatePasswordViewModel>(
            parameters = {
                parametersOf(false)
            },
        )
        CreatePasswordDestination(
            viewModel = viewModel,
            onDismiss = onSignedUp
        )
    }
}
