/*
 * Shows the password-issues screen for a MagicLinkViewModel. It displays either the form or, once
 * the view state reports an email was received, a success view. Leaving the success view always
 * goes through resetViewState, which brings the form back.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.analytics2.Destination
import app.login.MagicLinkViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.ui.components.JuicySuccessView

@Composable
fun PasswordIssuesScreen(
    viewModel: MagicLinkViewModel,
    navigateBack: () -> Unit,
    navigateToLoginEmailIssues: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    val screenState = viewState.screenState
    val toolbarViewState = viewState.toolbarViewState
    // While the success view is showing, the toolbar back button clears the view model state to
    // return to the form instead of popping the screen.
    val onBack = when (viewState.isEmailReceivedViewState) {
        true -> viewModel::resetViewState
        false -> navigateBack
    }
    JuicyScreenScaffold(
        screenState = screenState,
        toolbarState = toolbarViewState,
        onToolbarLeadingClick = onBack,
    ) {
        if (viewState.isEmailReceivedViewState) {
            // The secondary button resets state before navigating, so returning here later shows
            // the form rather than the stale success view.
            JuicySuccessView(
                commonSuccessViewState = viewState.emailReceivedViewState,
                onSecondaryButtonClicked = {
                    viewModel.resetViewState()
                    navigateToLoginEmailIssues()
                },
                onActionClicked = viewModel::openEmailApp,
            )
        } else {
            PasswordIssuesView(
                viewState = viewState,
                onOpenEmailAppAction = viewModel::openEmailApp,
                onResetPasswordAction = viewModel::sendPasswordResetEmail,
            )
        }
    }
}

/**
 * Navigates using the route string registered for Destination.PasswordIssues.
 */
fun NavController.navigateToPasswordIssues() {
    navigate(Destination.PasswordIssues.route)
}
