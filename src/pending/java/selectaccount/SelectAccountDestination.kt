package selectaccount

import account.select.AccountSelectViewModel
import androidx.compose.runtime.Composable
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import bq.a_2
import Y3.n_2
import w0.p1_2

@Composable
internal fun SelectAccountDestination(
  viewModel: AccountSelectViewModel,
  navigateBack: () -> Unit,
  navigateToPaymentMethods: () -> Unit,
) {
  ObserveLifecycle(viewModel)
  // The first frame uses initialState, so it must be a complete view state.
  val viewState = p1_2.a(viewModel.stateFlow, viewModel.initialState).value

  JuicyScreenScaffold(
    screenState = viewState.screenState,
    commonToolbarViewState = viewState.commonToolbarViewState,
    commonCallToActionViewState = viewState.commonCallToActionViewState,
    onBack = navigateBack,
    onContinue = viewModel::handleContinueButtonClicked,
    navigateToPaymentMethods = navigateToPaymentMethods,
  ) {
    // Selection reports through viewModel.selectAccount. Continue is handled separately by the
    // view model, not by this list.
    SelectAccountDetails(
      viewStates = a_2.e(viewState.selectAccountViewStates),
      onAccountSelected = viewModel::selectAccount,
    )
  }
}

fun n_2.applySystemBarsStyle() {
  W(Destination.SelectAccount.route)
}
