/*
 * Shows the debt warning view for a PaymentReviewViewModel, ties the model to the composable's
 * lifecycle and recomposes from its state flow. Tapping review payments dismisses first and then
 * navigates to failed payments. Not now only dismisses.
 */
package ui.debtwarning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import ralrobex.PaymentReviewViewModel

@Composable
internal fun DebtWarningDestination(
  viewModel: PaymentReviewViewModel,
  dismiss: () -> Unit,
  navigateToFailedPayments: () -> Unit,
) {
  ObserveLifecycle(viewModel)

  // initialState is rendered until the flow emits its first value.
  val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
  val onReviewPaymentsTapped = { dismissAndNavigate(dismiss, navigateToFailedPayments) }

  JuicyScreenScaffold(viewState.screenState) {
    DebtWarningView(viewState, onReviewPaymentsTapped, dismiss)
  }
}

private fun dismissAndNavigate(
  dismiss: () -> Unit,
  navigateToFailedPayments: () -> Unit,
) {
  dismiss.invoke()
  navigateToFailedPayments.invoke()
}
