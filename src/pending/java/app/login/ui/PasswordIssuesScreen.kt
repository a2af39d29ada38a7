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
    // initialState gives the first composition a value before stateFlow emits.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    val screenState = viewState.screenState
    val toolbarViewState = viewState.toolbarViewState
    // While the success view is shown, back returns to password entry instead of leaving the
    // screen.
    val onBack = when (viewState.isEmailReceivedViewState) {
        true -> viewModel::resetToPasswordEntry
        false -> navigateBack
    }
    JuicyScreenScaffold(
        screenState = screenState,
        toolbarViewState = toolbarViewState,
        onBack = onBack,
    ) {
        if (viewState.isEmailReceivedViewState) {
            // Retry resets to password entry before navigating, so coming back shows the entry
            // view.
            JuicySuccessView.showSuccessView(
                successViewState = viewState.emailReceivedViewState,
                onRetry = {
                    viewModel.resetToPasswordEntry()
                    navigateToLoginEmailIssues()
                },
                onContinue = viewModel::openEmailApp,
            )
        } else {
            PasswordIssuesView(
                viewState = viewState,
                onOpenEmailAppAction = viewModel::openEmailApp,
                onResetPasswordAction = viewModel::sendPasswordReset,
            )
        }
    }
}

fun NavController.addPasswordIssuesDestination() {
    navigate(Destination.PasswordIssues.route)
}
