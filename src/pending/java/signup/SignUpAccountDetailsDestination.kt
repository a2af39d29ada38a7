package signup

import signup.accountdetails.SignUpAccountDetailsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import screen.BindViewModel
import screen.ScreenContainer

@Composable
fun SignUpAccountDetailsDestination(
      viewModel: SignUpAccountDetailsViewModel,
      navigateBack: () -> Unit,
      modifier: Modifier = Modifier,
      navigateToSelectCountry: () -> Unit
) {
      BindViewModel(viewModel)

      // Shows initialState until the flow first emits.
      val viewState: SignUpAccountDetailsViewModel.SignUpAccountDetailsViewState = viewModel.stateFlow
        .collectAsState(initial = viewModel.initialState).value

      // Dismiss goes to navigateBack and country selection navigates out; name edits go straight
      // to the view model, so this screen holds no state of its own.
      ScreenContainer(
        modifier = modifier,
        viewState = viewState.screenState,
        commonToolbarViewState = viewState.commonToolbarViewState,
        onDismiss = navigateBack,
        contentOverlay = {
            signUpAccountDetailsView(
                      viewState = viewState,
                      onSelectCountry = navigateToSelectCountry,
                      onFirstNameChanged = viewModel::updateFirstName,
                      onLastNameChanged = viewModel::updateLastName
                )
      })
}
