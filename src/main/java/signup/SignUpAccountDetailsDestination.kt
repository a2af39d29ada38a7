/*
 * Hosts the account-details sign-up step: it ties the view model to the lifecycle, renders its
 * collected state in the shared scaffold, and forwards first-name and last-name edits to the view
 * model. Back and Continue go straight to the caller's navigation lambdas.
 */
package signup

import signup.accountdetails.SignUpAccountDetailsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
fun SignUpAccountDetailsDestination(
      viewModel: SignUpAccountDetailsViewModel,
      navigateBack: () -> Unit,
      modifier: Modifier = Modifier,
      navigateToSelectCountry: () -> Unit
) {
      ObserveLifecycle(viewModel)

      // Until the flow emits, initialState fills the screen, so the view never sees a missing
      // state.
      val viewState: SignUpAccountDetailsViewModel.ViewState = viewModel.stateFlow
        .collectAsState(initial = viewModel.initialState).value

      JuicyScreenScaffold(
        modifier = modifier,
        screenState = viewState.screenState,
        toolbarState = viewState.commonToolbarViewState,
        onToolbarLeadingClick = navigateBack,
        content = {
            SignUpAccountDetailsView(
                      viewState = viewState,
                      onContinueButtonTapped = navigateToSelectCountry,
                      onFirstNameTyped = viewModel::onFirstNameChanged,
                      onLastNameTyped = viewModel::onLastNameChanged
                )
      })
}
