/*
 * Hosts a two-screen help flow in its own navigation graph. The help screen is the start
 * destination and can push the stuck-cable screen. The stuck-cable screen's back action pops back
 * to help. The controller is remembered across recompositions. Both view models come from the
 * caller and are handed to their screens rather than created here. The dismiss callback reaches
 * only the help screen.
 */
package app.rennelio.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics2.Destination
import app.charging4.ChargingSessionViewModel
import app.charging4.UnlockConnectorViewModel
import app.rennelio.stuckcable.RenneLioStuckCableDestination

@Composable
fun HelpNavHost(
    helpViewModel: ChargingSessionViewModel,
    stuckCableViewModel: UnlockConnectorViewModel,
    modifier: Modifier = Modifier,
    dismiss: () -> Unit,
) {
    val navController = rememberNavController()
    val startDestination = Destination.RenneLioHelp.route

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = {
            buildNavGraph(helpViewModel, dismiss, navController, stuckCableViewModel)
        }
    )
}

private fun NavGraphBuilder.buildNavGraph(
    viewModel: ChargingSessionViewModel,
    dismiss: () -> Unit,
    navController: NavHostController,
    stuckCableViewModel: UnlockConnectorViewModel,
) {
    composable(route = Destination.RenneLioHelp.route) {
        // The method reference is bound to this controller, so the help screen can open the
        // stuck-cable screen without holding the controller itself.
        HelpScreen(
            viewModel = viewModel,
            dismiss = dismiss,
            navigateToHelpStuckCable = navController::navigateToRenneLioStuckCable
        )
    }
    composable(route = Destination.RenneLioStuckCable.route) {
        // Going back pops this entry and shows the help screen, which stays on the stack below it.
        RenneLioStuckCableDestination(
            viewModel = stuckCableViewModel,
            onBackClicked = navController::popBackStack,
        )
    }
}

fun NavController.navigateToRenneLioStuckCable() {
    // Navigates by route string with default options, so each call pushes another stuck-cable
    // entry onto the stack.
    this.navigate(Destination.RenneLioStuckCable.route)
}
