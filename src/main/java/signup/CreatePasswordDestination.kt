/*
 * Hosts the create-password screen: it ties the view model to the lifecycle, collects its state
 * into the shared scaffold and the form view, and routes Continue through handleDismiss. That
 * helper hides the keyboard and then submits the password, passing onDismiss as the success
 * callback.
 */
package signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import app.account.CreatePasswordViewModel
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
fun CreatePasswordDestination(
      viewModel: CreatePasswordViewModel,
      modifier: Modifier = Modifier,
      onDismiss: () -> Unit
) {
      ObserveLifecycle(viewModel)

      // Starting from initialState gives the first composition a complete state before the flow
      // emits; each later emission recomposes the screen.
      val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
      val keyboardController = LocalSoftwareKeyboardController.current
      // Continue goes through submission, whereas the toolbar's leading click below calls
      // onDismiss directly without submitting anything.
      val onContinueClicked: () -> Unit = {
            handleDismiss(keyboardController, viewModel, onDismiss)
      }

      JuicyScreenScaffold(
        modifier = modifier,
        screenState = viewState.screenState,
        toolbarState = viewState.commonToolbarViewState,
        onToolbarLeadingClick = onDismiss,
        content = {
            CreatePasswordView(
                      viewState = viewState,
                      onPasswordTyped = viewModel::onPasswordChanged,
                      onContinueClicked = onContinueClicked
                )
      })
}

fun NavController.navigateToSignUpCreatePassword() {
      navigate(route = Destination.SignUpCreatePassword.route)
}

// Hides the keyboard, records the event and submits the entered password.
private fun handleDismiss(
      keyboardController: SoftwareKeyboardController?,
      viewModel: CreatePasswordViewModel,
      onDismiss: () -> Unit
) {
      // The controller is nullable, so hiding is skipped when none is provided.
      keyboardController?.hide()
      // onDismiss is not called here but handed over as onSuccess, so whether the screen closes
      // depends on the view model invoking it.
      viewModel.submitPassword(onSuccess = onDismiss)
}
