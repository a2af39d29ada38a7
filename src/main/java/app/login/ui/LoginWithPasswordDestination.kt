/*
 * Shows the password login screen and the flows that branch from it, driven by the view model's
 * state flow. When the state reports that an email was received, a success view replaces the
 * password form and the toolbar back action resets the view model state instead of leaving. A
 * login that needs an account choice stores the candidate accounts in local state and opens a
 * bottom sheet; picking one upgrades that account and then dismisses. Callers supply the
 * navigation lambdas, while the view model does the login, reset-email and account-upgrade work.
 */
package app.login.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import app.analytics2.Destination
import app.model.Account
import app.login.LoginPasswordViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.ui.components.JuicySuccessView
import rennelio.components.AccountPickerModalBottomSheet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
fun LoginWithPasswordContent(
    viewModel: LoginPasswordViewModel,
    navigateBack: () -> Unit,
    navigateToLoginEmailIssues: () -> Unit,
    navigateToPasswordIssues: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // Until the flow emits, the screen renders initialState, so the first frame does not wait on
    // the view model.
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)

    val keyboardController = LocalSoftwareKeyboardController.current

    // Both values use remember rather than rememberSaveable, so an open picker and its options are
    // lost if the composition is recreated.
    var showAccountPicker by remember { mutableStateOf(false) }
    var accountOptions by remember { mutableStateOf(listOf<Account>()) }
    // This scope is tied to the composition, so leaving the screen cancels a pending account
    // upgrade.
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        JuicyScreenScaffold(
            screenState = viewState.screenState,
            toolbarState = viewState.toolbarViewState,
            // In the email-received state, back returns to password entry instead of leaving
            onToolbarLeadingClick = if (viewState.isEmailReceivedViewState) {
                viewModel::resetStateOnly
            } else {
                navigateBack
            },
        ) {
                if (viewState.isEmailReceivedViewState) {
                    // Resetting first clears the email-received state before moving to the email
                    // issues screen.
                    JuicySuccessView(
                        commonSuccessViewState = viewState.emailReceivedViewState,
                        onSecondaryButtonClicked = {
                            viewModel.resetStateOnly()
                            navigateToLoginEmailIssues()
                        },
                    ) {
                        viewModel.openExternalApp()
                    }
                } else {
                    // The keyboard is hidden before login starts. A successful login dismisses the
                    // screen, while an account-selection result fills accountOptions and opens the
                    // picker below.
                    LoginWithPasswordView(
                        viewState = viewState,
                        onLoginTapped = {
                            keyboardController?.hide()
                            viewModel.onLoginClicked(
                                onSuccess = onDismiss,
                                onRequiresAccountSelection = { options ->
                                    accountOptions = options
                                    showAccountPicker = true
                                },
                            )
                        },
                        onPasswordTyped = { password -> viewModel.onPasswordChanged(password) },
                        onResetPasswordTapped = { viewModel.sendPasswordResetEmail() },
                        modifier = modifier,
                        onPasswordIssuesTapped = navigateToPasswordIssues,
                    )
                }
            }

        // The sheet is placed in the same Box after the scaffold, so it is drawn above the screen
        // content.
        AccountPickerModalBottomSheet(
            visible = showAccountPicker,
            accountPickerOptions = accountOptions.toImmutableList(),
            onSelect = {
                showAccountPicker = false
                scope.launch {
                    // The sheet is already hidden at this point, and onDismiss runs only after
                    // upgradeAccount returns inside the coroutine.
                    viewModel.upgradeAccount(it)
                    onDismiss()
                }
            },
        )
    }
}

/**
 * Navigates to the password login destination by its route.
 */
fun NavController.navigateLoginWithPassword() {
    navigate(Destination.LoginWithPassword.route)
}
