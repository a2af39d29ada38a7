/*
 * Connects LoginEmailViewModel to the email-issues screen. It observes the lifecycle, collects the
 * view model's state flow into Compose state, and passes it to a scaffold that wraps
 * LoginEmailIssuesView. A successful resend navigates back, and the password button hands off to
 * navigateToLoginWithPassword. A NavController extension opens this screen by its route.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics2.Destination
import app.login.LoginEmailViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.onMainThread

@Composable
fun LoginEmailIssuesDestination(
    viewModel: LoginEmailViewModel,
    navigateToLoginWithPassword: () -> Unit,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)
    // Until the flow emits, initialState is shown, so the first frame already has a complete
    // ViewState. Reading value here recomposes the screen on each new state.
    val viewState = viewModel.stateFlow.collectAsState(initial = viewModel.initialState).value

    // navigateBack serves both as the toolbar's leading action and, wrapped by onMainThread, as
    // the success callback for resending the magic link.
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        modifier = modifier,
        toolbarState = viewState.toolbarViewState,
        onToolbarLeadingClick = navigateBack,
        content = {
            LoginEmailIssuesView(
                viewState = viewState,
                onResendEmailButtonTapped = { viewModel.sendMagicLink(onSuccess = onMainThread(navigateBack)) },
                onLoginWithPasswordButtonTapped = navigateToLoginWithPassword
            )
        },
    )
}

fun NavController.navigateToLoginEmailIssues() {
    navigate(Destination.LoginEmailIssues.route)
}
