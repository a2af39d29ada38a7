/*
 * Renders the account-selection screen from the view model's state flow and routes its callbacks.
 * The toolbar's leading click and the scaffold action go to the navigation lambdas, while the
 * call-to-action and per-account taps go back to the view model. The NavController extension
 * reaches this screen through the destination's route.
 */
package selectaccount

import account.select.AccountSelectViewModel
import androidx.compose.runtime.Composable
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun SelectAccountDestination(
  viewModel: AccountSelectViewModel,
  navigateBack: () -> Unit,
  navigateToPaymentMethods: () -> Unit,
) {
  ObserveLifecycle(viewModel)
  // Passing initialState gives the first composition a value before the flow emits; each later
  // emission recomposes the scaffold and the list.
  val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

  JuicyScreenScaffold(
    screenState = viewState.screenState,
    toolbarState = viewState.commonToolbarViewState,
    ctaState = viewState.commonCallToActionViewState,
    onToolbarLeadingClick = navigateBack,
    onCtaClick = viewModel::onContinue,
    onAction = navigateToPaymentMethods,
  ) {
    SelectAccountDetails(
      viewStates = viewState.selectAccountViewStates.toImmutableList(),
      onAccountSelected = viewModel::selectAccount,
    )
  }
}

fun NavController.navigateToSelectAccount() {
  navigate(Destination.SelectAccount.route)
}
