package app.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics2.Destination
import app.privacysettings.PrivacySettingsViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import bq.a_2
import Y3.n_2

@Composable
internal fun PrivacySettingsDestination(
  viewModel: PrivacySettingsViewModel,
  showToolbar: Boolean = true,
  onBack: (() -> Unit)? = null,
  onExit: () -> Unit) {

  ObserveLifecycle(viewModel)

  // The initial state is shown until stateFlow emits, so the first frame always has a state.
  val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
  JuicyScreenScaffold(
      screenState = state.screenState,
      topAppBar =
          when {
            // Null drops the toolbar entirely.
            showToolbar -> state.toolbarViewState
            else -> null
          },
      onBack = onBack) {
        // Both buttons call the view model before onExit, so the choice is handed over before the
        // screen is left.
        PrivacySettingsScreen(
            subtitle = state.subtitle,
            items = a_2.e(state.itemViewStates),
            saveAndExitButton = state.saveAndExitButtonViewState,
            acceptAllButton = state.acceptAllButtonViewState,
            toggleFunction = viewModel::toggle,
            onAcceptAll = {
              viewModel.acceptAllCookies()
              onExit()
            },
            onSaveAndExit = {
              viewModel.saveSettings()
              onExit()
            },
        )
      }
}

internal fun n_2.addPrivacySettingsDestination() {
  W(Destination.PrivacySettings.route)
}
