/*
 * Draws the charging control screen: view states collected from the view model drive both the
 * scaffold and the content, and each user action goes to a view model method. Start, stop and
 * operator-line actions log an analytics event first. To add a payment card, the view model gets a
 * presenter callback: given a setup intent and a result callback, the Stripe handler shows its
 * payment sheet with the intent's client key and the Stripe configuration.
 */
package app.rennelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.renneLioAnalytics
import app.common.extensions.dialPhone as dial
import app.rennelio.ui.RenneLioControlViewModel
import app.payment.StripeHandler
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.stripe.stripeConfiguration

@Composable
fun RenneLioControlDestination(
  controlViewModel: RenneLioControlViewModel,
  stripeHandler: StripeHandler,
  navigateToTroubleshooting: () -> Unit,
  modifier: Modifier = Modifier,
  dismiss: () -> Unit,
) {
  ObserveLifecycle(controlViewModel)

  val context = LocalContext.current
  // The current viewState seeds the collection, so the first composition has a state before the
  // flow emits; each later emission recomposes this screen.
  val viewState = controlViewModel.viewStates.collectAsState(controlViewModel.viewState).value
  val config = stripeConfiguration()

  JuicyScreenScaffold(
    screenState = viewState.screenState,
    modifier = modifier,
    alertState = viewState.commonAlert,
    onToolbarLeadingClick = { controlViewModel.attachCompletion(dismiss) },
    onAlertSecondaryClick = controlViewModel::dismissAlert,
    onAlertPrimaryClick = {
      controlViewModel.onStopResult(viewState.commonAlert?.id) {
        // Runs inside the callback given to onStopResult together with the shown alert's id, which
        // is null when no alert is up.
        renneLioAnalytics().onOperatorLineClicked()
        // No dialling while a pre-launch report is running
        if (!viewState.isRunningPreLaunchReport) {
          // Nothing is dialled when the state holds no operator number.
          viewState.operatorPhoneNumber?.let(context::dial)
        }
      }
    },
  ) {
    ChargingControlContent(
      viewState = viewState,
      setAccount = controlViewModel::switchToAccount,
      startCharge = {
        renneLioAnalytics().onStartButtonClicked()
        controlViewModel.startCharge()
      },
      stopCharge = {
        renneLioAnalytics().onStopButtonClicked()
        controlViewModel.resetSession()
      },
      navigateToTroubleshooting = navigateToTroubleshooting,
      dismiss = dismiss,
      addPaymentCard = {
        controlViewModel.observeIntentResults { setupIntent, onPaymentResult ->
          stripeHandler.presentPaymentSheet(setupIntent.clientKey, config, onPaymentResult)
        }
      },
      toggleAccountNumberVisibility = controlViewModel::setIACAccountPickerDisabled,
      showAlert = controlViewModel::showInfoButtonAlert,
      hide = { controlViewModel.attachCompletion(dismiss) },
    )
  }
}
