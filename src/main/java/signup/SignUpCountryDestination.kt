/*
 * Hosts the country step of sign-up by binding SignUpCountryViewModel's state to a scaffold with a
 * toolbar, a call-to-action button and a CountryPicker.
 */
package signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.account.SignUpCountryViewModel
import app.address.CountryPicker
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
internal fun SignUpCountryDestination(
  viewModel: SignUpCountryViewModel,
  navigateBack: () -> Unit,
  navigateToCreatePassword: () -> Unit,
  onDismiss: () -> Unit,
) {
  ObserveLifecycle(viewModel)

  // Collecting starts from initialState, so the first frame has values before the flow emits
  // anything.
  val state = viewModel.stateFlow
    .collectAsState(viewModel.initialState)
    .value

  JuicyScreenScaffold(
      screenState = state.screenState,
      toolbarState = state.commonToolbarViewState,
      ctaState = state.confirmCountryButtonState,
      onToolbarLeadingClick = navigateBack,
      onCtaClick = {
        viewModel.createAccount(
          onCreatePassword = { navigateToCreatePassword() },
          onSuccess = { onDismiss() },
        )
      }
    ) {
    CountryPicker(
      subtitle = state.subtitle,
      viewState = state.countryPickerViewState,
      onCountrySelected = viewModel::selectCountry,
    )
  }
}

/**
 * Navigates by the route string of Destination.SignUpCountry.
 */
fun NavController.navigateToSignUpCountry() {
  navigate(Destination.SignUpCountry.route)
}
