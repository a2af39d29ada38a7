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
import app.login.LoginPasswordViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.ui.components.JuicySuccessView
import rennelio.components.accountPickerModalBottomSheet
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
    // initialState supplies the first frame before the flow emits anything.
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)

    val keyboardController = LocalSoftwareKeyboardController.current

    // Plain remember keeps these across recompositions but not across configuration changes, so an
    // open picker is lost on rotation.
    var showAccountPicker by remember { mutableStateOf(false) }
    var accountOptions by remember { mutableStateOf(listOf<String>()) }
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        JuicyScreenScaffold(
            orchestratorViewState = viewState.screenState,
            toolbarViewState = viewState.toolbarViewState,
            // In the email-received state, back returns to password entry instead of leaving
            onBackClick = if (viewState.isEmailReceivedViewState) {
                viewModel::resetToPasswordEntry
            } else {
                navigateBack
            },
        ) {
                if (viewState.isEmailReceivedViewState) {
                    JuicySuccessView(
                        successViewState = viewState.emailReceivedViewState,
                        onPrimaryActionClicked = {
                            viewModel.resetToPasswordEntry()
                            navigateToLoginEmailIssues()
                        },
                    ) {
                        // The trailing lambda is the success view's secondary action.
                        viewModel.openEmailApp()
                    }
                } else {
                    LoginWithPasswordView(
                        viewState = viewState,
                        onLoginClicked = {
                            keyboardController?.hide()
                            viewModel.onLoginClicked(
                                navigateProfileFlow = onDismiss,
                                onShowAccountPicker = { options ->
                                    accountOptions = options
                                    showAccountPicker = true
                                },
                            )
                        },
                        onPasswordChanged = { password -> viewModel.handlePasswordTyped(password) },
                        onForgotPasswordClicked = { viewModel.sendPasswordReset() },
                        modifier = modifier,
                        onEmailIssuesClicked = navigateToPasswordIssues,
                    )
                }
            }

        accountPickerModalBottomSheet(
            showAccountPicker = showAccountPicker,
            accountOptions = accountOptions.toImmutableList(),
            onAccountSelected = {
                scope.launch {
                    // upgradeAccount suspends, so onDismiss runs only after it returns; if this
                    // composable leaves composition first, the remembered scope is cancelled and
                    // onDismiss never runs.
                    viewModel.upgradeAccount(it)
                    onDismiss()
                }
            },
        )
    }
}

fun NavController.setDefaultText() {
    navigate(Destination.LoginWithPassword.route)
}
