package login.email.ui

import app.login.LoginViewModel
import app.models.CommonToolbarViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Composable
fun LoginWithEmailDestination(
    viewModel: LoginViewModel,
    navigateToMagicLinkSent: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // initialState is shown until stateFlow first emits, so the first frame never waits on the
    // flow.
    val viewState = viewModel.stateFlow.collectAsState(initial = viewModel.initialState).value
    val keyboardController = LocalSoftwareKeyboardController.current
    // Shared by the keyboard Done action and the button, so both follow one path. The controller
    // call comes first and is skipped when there is no controller. Navigation happens only through
    // login's callback.
    val onLoginTapped: () -> Unit = {
        keyboardController?.hide()
        viewModel.login {
            navigateToMagicLinkSent()
        }
    }
    val introHeading = viewState.introHeading

    // The toolbar hides its leading icon. onDismiss runs only from the navigation icon.
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = CommonToolbarViewState(
            title = introHeading,
            showLeadingIcon = false,
            showTrailingIcon = true,
        ),
        toolbarIcon = Icons.Filled.Close,
        onToolbarTrailingClick = onDismiss,
    ) {
        LoginWithEmailView(
            viewState = viewState,
            onEmailTyped = viewModel::onEmailChanged,
            onLoginTapped = onLoginTapped,
            modifier = modifier,
        )
    }
}
