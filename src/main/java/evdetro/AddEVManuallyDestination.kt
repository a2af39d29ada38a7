/*
 * Shows the manual add-EV screen from the view model's collected state and sends each user
 * selection back to the view model; a NavController extension opens its route.
 */
package evdetro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.addvehicle.AddVehicleViewModel
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
internal fun AddEVManuallyDestination(
  viewModel: AddVehicleViewModel,
  navigateBack: () -> Unit,
) {
  ObserveLifecycle(viewModel)
  // The initial state gives the first composition a value before the flow emits, and each later
  // emission recomposes the screen.
  val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
  val addEvResultsState = state.addEvResultsState
  val commonToolbarState = state.commonToolbarState
  // Back and close both call navigateBack, so the two buttons behave the same.
  JuicyScreenScaffold(
    state = addEvResultsState,
    isLoading = state.isLoadingOverlayShown,
    toolbarState = commonToolbarState,
    onBackClick = navigateBack,
    onCloseClick = navigateBack,
  ) {
    AddEVManuallyViewContent(
      addVehicleUIState = state,
      onSelectMake = viewModel::handleMakeSelected,
      onSelectModel = viewModel::handleModelSelected,
      onSelectVersion = viewModel::handleModelVersionSelected,
      onSelectDate = viewModel::handleModelDateSelected,
      onSelectRegistration = viewModel::handleOptionSelection,
      onSaveVehicle = viewModel::handleAddEV,
    )
  }
}

internal fun NavController.addAddEVManuallyDestination() {
  // No navigation options are passed, so repeated calls can stack duplicate entries.
  navigate(Destination.AddEVManually.route)
}
