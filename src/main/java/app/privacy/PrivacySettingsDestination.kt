/*
 * Shows the privacy settings screen from the view model's state and sends toggle, accept-all and
 * save-and-exit actions back to the view model. A NavController extension opens this destination
 * by its route.
 */
package app.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics2.Destination
import app.privacysettings.PrivacySettingsViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import kotlinx.collections.immutable.toImmutableList
import androidx.navigation.NavController

@Composable
internal fun PrivacySettingsDestination(
  viewModel: PrivacySettingsViewModel,
  showToolbar: Boolean = true,
  onBack: (() -> Unit)? = null,
  onExit: () -> Unit) {

  ObserveLifecycle(viewModel)

  // Starts from viewModel.initialState so the first frame has data before the flow emits, then
  // recomposes on each new state.
  val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
  JuicyScreenScaffold(
      screenState = state.screenState,
      toolbarState =
          when {
            // When showToolbar is false the scaffold gets no toolbar state at all.
            showToolbar -> state.toolbarViewState
            else -> null
          },
      onToolbarLeadingClick = onBack) {
        // Both exit actions call the view model before onExit, so settings are updated before the
        // caller leaves.
        PrivacySettingsScreen(
            subtitle = state.subtitle,
            items = state.itemViewStates.toImmutableList(),
            saveAndExitButton = state.saveAndExitButtonViewState,
            acceptAllButton = state.acceptAllButtonViewState,
            toggleFunction = viewModel::toggleSetting,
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

/**
 * Navigates this controller to the privacy settings route.
 */
internal fun NavController.addPrivacySettingsDestination() {
  navigate(Destination.PrivacySettings.route)
}
