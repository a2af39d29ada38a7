/*
 * Connects the change-password screen to its view model. It observes the view model's lifecycle,
 * collects its state flow, and renders a scaffold from that state. The toolbar's leading button,
 * the alert's secondary button and the generic action all navigate back. The call-to-action button
 * hides the keyboard and then asks the view model to change the password.
 */
package changepassword.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import changepassword.ChangePasswordViewModel
import theme.screenBackground

@Composable
internal fun ChangePasswordDestination(
    viewModel: ChangePasswordViewModel,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // Seeding with initialState gives the first composition a full state before the flow emits;
    // reading .value makes each emission recompose the screen.
    val viewState = viewModel.stateFlow.collectAsState(initial = viewModel.initialState).value
    val keyboardController = LocalSoftwareKeyboardController.current
    JuicyScreenScaffold(
            screenState = viewState.screenState,
            modifier = modifier,
            containerColor = Color.screenBackground,
            toolbarState = viewState.toolbarViewState,
            ctaState = viewState.buttonViewState,
            onToolbarLeadingClick = navigateBack,
            onAlertSecondaryClick = navigateBack,
            onCtaClick = { finishChangePasswordAction(keyboardController, viewModel) },
            onAction = navigateBack,
            content = {
                ChangePasswordView(
                        viewState = viewState,
                        onCurrentPasswordTyped = viewModel::onCurrentPasswordChanged,
                        onNewPasswordTyped = viewModel::onNewPasswordChanged,
                )
            }
    )
}

/**
 * The keyboard controller is nullable when none is available, so hiding is skipped and the
 * password change still runs.
 */
private fun finishChangePasswordAction(
        keyboardController: SoftwareKeyboardController?,
        viewModel: ChangePasswordViewModel,
) {
    keyboardController?.hide()
    viewModel.changePassword()
}

/**
 * Pushes the ChangePassword destination's route onto this controller's back stack.
 */
fun NavController.addChangePasswordRoute() {
    navigate(Destination.ChangePassword.route)
}
