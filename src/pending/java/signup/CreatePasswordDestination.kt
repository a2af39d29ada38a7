package signup

import analytics.SignUpAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import app.account.CreatePasswordViewModel
import app.analytics2.Destination
import screen.BindViewModel
import screen.ScreenContainer

@Composable
fun CreatePasswordDestination(
      viewModel: CreatePasswordViewModel,
      modifier: Modifier = Modifier,
      onDismiss: () -> Unit
) {
      BindViewModel(viewModel)

      // Shows initialState until the flow first emits.
      val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
      val keyboardController = LocalSoftwareKeyboardController.current
      // Continue never dismisses by itself; onDismiss is passed to submitPassword as its submit
      // action.
      val onContinueClicked: () -> Unit = {
            handleDismiss(keyboardController, viewModel, onDismiss)
      }

      // The toolbar's dismiss calls onDismiss directly, skipping the password submit.
      ScreenContainer(
        modifier = modifier,
        viewState = viewState.screenState,
        commonToolbarViewState = viewState.commonToolbarViewState,
        onDismiss = onDismiss,
        contentOverlay = {
            CreatePasswordView(
                      viewState = viewState,
                      onPasswordTyped = viewModel::passwordTyped,
                      onContinueClicked = onContinueClicked
                )
      })
}

fun NavController.addCreatePasswordRoute() {
      navigate(route = Destination.SignUpCreatePassword.route)
}

// Hides the keyboard, records the event and submits the entered password.
private fun handleDismiss(
      keyboardController: SoftwareKeyboardController?,
      viewModel: CreatePasswordViewModel,
      onDismiss: () -> Unit
) {
      // The controller can be null, in which case hiding is skipped and the password is still
      // tracked and submitted.
      keyboardController?.hide()
      SignUpAnalytics.event.track()
      viewModel.submitPassword(submitAction = onDismiss)
}
