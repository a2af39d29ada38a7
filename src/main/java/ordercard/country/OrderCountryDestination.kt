/*
 * Shows the order-card country step inside the shared screen scaffold, using state collected from
 * a CountryPickerViewModel. The confirm action leads on to navigateToOrderMinevoAddress, and the
 * back action calls navigateBack.
 */
package ordercard.country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.address.CountryPicker
import app.analytics2.Destination
import app.deliverycountry.CountryPickerViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
fun Content(
    viewModel: CountryPickerViewModel,
    navigateBack: () -> Unit,
    navigateToOrderMinevoAddress: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)
    // The toolbar, the screen state and the confirm button state all come from the same collected
    // view state.
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        commonToolbarViewState = viewState.commonToolbarViewState,
        confirmCountryButtonState = viewState.confirmCountryButtonState,
        onNavigateBack = navigateBack,
        onConfirmFlow = navigateToOrderMinevoAddress,
    ) {
        CountryPicker(
            subtitle = viewState.subtitle,
            countryPickerViewState = viewState.countryPickerViewState,
            onCountrySelected = viewModel::selectAndUpdateCountry,
        )
    }
}

/**
 * Pushes this screen's route onto the receiving controller's back stack.
 */
fun NavController.addToNavGraph() {
    navigate(Destination.OrderMinevoCountry.route)
}
