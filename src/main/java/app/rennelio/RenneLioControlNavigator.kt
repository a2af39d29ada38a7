/*
 * Hosts the charging flow's navigation graph, which starts at the control screen and pushes the
 * troubleshooting and barcode screens on top. A composition local hands nested content a lambda
 * that navigates to the barcode route, so that content needs no NavController. Back from
 * troubleshooting pops to control, while its nearest-chargers action enables the settings flag and
 * then closes the whole flow through dismiss.
 */
package app.rennelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.rennelio.troubleshoot.RenneLioTroubleshootDestination
import app.rennelio.ui.RenneLioControlViewModel
import app.evterel.repository.LocalSettingsRepository
import app.navigation.RenneLioRoute
import app.payment.StripeHandler
import app.selvovio.barcodeDestination
import components.LocalGoToRenneLioSelvoVio
import org.koin.core.parameter.parametersOf
import org.koin.compose.koinInject

@Composable
fun RenneLioControlNavigator(
  controlViewModel: RenneLioControlViewModel,
  stripeHandler: StripeHandler,
  modifier: Modifier = Modifier,
  dismiss: () -> Unit,
) {
  // Remembered, so the back stack survives recomposition.
  val navController = rememberNavController()
  // Troubleshooting's nearest chargers: the map's list of them, which this request opens as the flow closes.
  val nearestChargersList = koinInject<LocalSettingsRepository>()

  CompositionLocalProvider(LocalGoToRenneLioSelvoVio provides { navController.navigate(RenneLioRoute.SelvoVioBarcode.route) }) {
  NavHost(navController, startDestination = RenneLioRoute.Control.route) {
    composable(route = RenneLioRoute.Control.route) {
      RenneLioControlDestination(
        controlViewModel = controlViewModel,
        stripeHandler = stripeHandler,
        navigateToTroubleshooting = navController::navigateToRenneLioTroubleshooting,
        dismiss = dismiss,
      )
    }
    composable(route = RenneLioRoute.Troubleshoot.route) {
      RenneLioTroubleshootDestination(
        viewModel = koinInject(),
        onBackClicked = { navController.popBackStack() },
        onNavigateToNearestChargers = {
          nearestChargersList.setEnabled(true)
          dismiss()
        },
      )
    }
    composable(route = RenneLioRoute.SelvoVioBarcode.route) {
      // Read once from the view model's current snapshot state when this entry composes; a null id
      // becomes an empty string and goes to Koin as the view model's parameter.
      val locationId = controlViewModel.viewState.selvoVioLocationId.orEmpty()
      barcodeDestination(viewModel = koinInject { parametersOf(locationId) }, navigateBack = { navController.popBackStack() })
    }
  }
  }
}

fun NavController.navigateToRenneLioTroubleshooting() {
  navigate(RenneLioRoute.Troubleshoot.route)
}
