/*
 * Renders the manage-account screen from one view model. The view model's state flow drives the
 * scaffold's title and alert and fills the inner view. The navigation callbacks pass through to
 * the view's rows and to the alert's positive action, and that action returns to the previous
 * screen by way of the main thread.
 */
package app.manageaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import app.account.ui.AccountSettingsViewModel
import app.analytics2.Destination
import app.models.CommonToolbarViewState
import app.models.ScaffoldStyle
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.onMainThread
import kotlinx.coroutines.launch

@Composable
fun ManageAccountScreen(
    viewModel: AccountSettingsViewModel,
    navigateBack: () -> Unit,
    navigateToRalviLia: () -> Unit,
    navigateToFailedPayments: () -> Unit,
    navigateToPaymentMethods: () -> Unit,
    navigateToChangePassword: () -> Unit
) {
    ObserveLifecycle(viewModel)

    // This scope belongs to the composition, so a close-account load still running is cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // initialState fills the first frame, before the flow emits, and each later emission
    // recomposes the screen.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    // The view model ends a log-out or a closed account on its IO scope: going back runs on the main thread.
    val navigateBackOnMain = onMainThread(navigateBack)

    // The positive button passes the current alert id, which is null when no alert shows, so
    // handleAction picks the follow-up by id.
    JuicyScreenScaffold(
        ScaffoldStyle.Standard,
        onNavigateBack = navigateBack,
        toolbarState = CommonToolbarViewState(state.title),
        alertState = state.alertState,
        onDismissAlert = viewModel::dismissAlert,
        onAlertPositive = { viewModel.handleAction(state.alertState?.id, navigateToFailedPayments, navigateBackOnMain, navigateBackOnMain) }
    ) {
        ManageAccountView(
            state,
            navigateToRalviLia,
            navigateToPaymentMethods,
            navigateToChangePassword,
            onCloseAccount = { scope.launch { viewModel.loadAccountSummary() } },
            onLogout = viewModel::refreshRestrictions
        )
    }
}

/**
 * Pushes the manage-account route onto this controller's back stack.
 */
fun NavController.applyDefaults() {
    navigate(Destination.ManageAccount.route)
}
