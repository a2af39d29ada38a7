/*
 * Renders the subscription cancellation screen from `SubscriptionCancelViewModel` state and wires
 * the scaffold's clicks back to the view model. The CTA asks the view model to show a confirmation
 * alert, and the alert's secondary button clears it. The primary button records a
 * cancellation-request event with `belsarel` and then passes the current alert id to
 * `onActionClicked`. A `NavController` helper builds the detail route that `subscriptionsGraph`
 * matches.
 */
package subscriptions2

import belsarel.belsarel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import subscription.cancel.SubscriptionCancelViewModel

@Composable
fun ViewSubscriptionDestination(
    viewModel: SubscriptionCancelViewModel,
    navigateBack: () -> Unit,
) {
  ObserveLifecycle(viewModel)
  // The initial state is supplied so the first frame has content before the flow emits.
  val screenState by viewModel.stateFlow.collectAsState(viewModel.initialState)
  val viewState = screenState

  val commonScreenState = viewState.screenState
  val commonToolbarViewState = viewState.toolbarViewState
  val commonCTAState = viewState.cancelCTA
  val commonAlertViewState = viewState.alertViewState
  val subscriptionData = viewState.subscriptionData

  val onClose = viewModel::showConfirmationAlert
  val onMenuClose = viewModel::clearAlert
  // Keying on `viewState` rebuilds the handler on each state change, so it always captures the
  // alert id currently shown.
  val onConfirm = remember(viewModel, viewState) { viewModel.onCancelConfirmed(viewState) }

  JuicyScreenScaffold(
      screenState = commonScreenState,
      toolbarState = commonToolbarViewState,
      ctaState = commonCTAState,
      alertState = commonAlertViewState,
      onToolbarLeadingClick = navigateBack,
      onCtaClick = onClose,
      onAlertSecondaryClick = onMenuClose,
      onAlertPrimaryClick = onConfirm) {
        // Details render only once `subscriptionData` is non-null; until then the scaffold body
        // stays empty.
        subscriptionData?.let { SubscriptionDetails(data = it) }
      }
}

private fun SubscriptionCancelViewModel.onCancelConfirmed(
    viewState: SubscriptionCancelViewModel.ViewState
): () -> Unit {
  return {
    belsarel.subscriptionCancellationRequested()
    // The id is null when no alert is present in the captured state.
    onActionClicked(viewState.alertViewState?.id)
  }
}

/** Navigates to the view subscription destination for the given subscription. */
fun NavController.navigateToViewSubscription(subscriptionId: String) {
  // For example, id `"abc"` becomes `"<ViewSubscription route>/abc"`, which fills the
  // `{subscriptionId}` segment.
  navigate("${Destination.ViewSubscription.route}/$subscriptionId")
}
