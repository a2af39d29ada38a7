/*
 * Shows the sign-in screen. It collects the view model's state into a scaffold with a close button
 * and alert handling, around SignInView. Tapping Google sign-in starts the Google sign-in handler
 * in a coroutine. On success, the token and names go to the view model. The view model then either
 * dismisses the screen, navigates to sign-up, or supplies accounts for the bottom-sheet picker.
 * Picking an account upgrades it and then dismisses the screen. While a Google attempt is pending,
 * the email option is hidden.
 */
package app.login.signin

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.openUrl
import app.login.SignUpViewModel
import app.model.MapProvider
import app.models.CommonToolbarViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import auth.signin.GoogleSignInHandler
import rennelio.components.AccountPickerModalBottomSheet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
internal fun SignInDestination(
    viewModel: SignUpViewModel,
    navigateToLoginWithEmail: () -> Unit,
    navigateToSignUp: () -> Unit,
    modifier: Modifier = Modifier,
    googleSignInHandler: GoogleSignInHandler = koinInject(),
    onDismiss: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val context: Context = LocalContext.current
    // Until the flow emits, initialState is used. Each later emission recomposes the screen with
    // the new state.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    // Keyed on the navigation callback, so SignInView gets the same lambda instance across
    // recompositions unless that callback changes.
    val onClickLogin = remember(navigateToLoginWithEmail) {
        { navigateToLoginWithEmail() }
    }

    // Controls whether the account picker sheet is shown
    val isLoading = remember { mutableStateOf(false) }
    // This is true from the Google tap until either handler callback runs. While it is true,
    // SignInView receives showEmail = false.
    val isSubmitting = remember { mutableStateOf(false) }
    // Starts empty and is only filled by onRequiresAccountSelection, just before the picker is
    // made visible.
    val providerList = remember { mutableStateOf<List<app.model.Account>>(emptyList()) }

    val coroutineScope = rememberCoroutineScope()
    // Every captured value is a key, so the lambda is rebuilt when any of them changes rather than
    // calling a stale callback.
    val onGoogleSignInClick = remember(
        coroutineScope,
        googleSignInHandler,
        context,
        viewModel,
        onDismiss,
        navigateToSignUp,
    ) {
        {
            // Set before the coroutine launches, so the email option disappears right away instead
            // of after the handler starts.
            isSubmitting.value = true
            coroutineScope.launch {
                // Both callbacks clear isSubmitting first. Success hands the token and names to
                // signInWithProvider, which picks one of three outcomes. An account list sets
                // providerList and then opens the picker.
                googleSignInHandler.signIn(
                    context = context,
                    onSuccess = { idToken, firstName, lastName ->
                        isSubmitting.value = false
                        viewModel.signInWithProvider(
                            provider = MapProvider.GOOGLE,
                            idToken = idToken,
                            firstName = firstName,
                            lastName = lastName,
                            successAction = onDismiss,
                            signUpAction = navigateToSignUp,
                            onRequiresAccountSelection = { providers ->
                                providerList.value = providers
                                isLoading.value = true
                            },
                        )
                    },
                    onFailure = { error ->
                        isSubmitting.value = false
                        viewModel.showError(error)
                    },
                )
            }
        }
    }

    Box {
        JuicyScreenScaffold(
            viewState.screenState,
            alertState = viewState.commonAlertViewState,
            onToolbarTrailingClick = onDismiss,
            onAlertPrimaryClick = {
                viewModel.dismissAlert()
            },
            onAlertSecondaryClick = {
                viewModel.dismissAlert()
            },
            toolbarState = CommonToolbarViewState(
                title = viewState.introHeading,
                showTrailingIcon = true,
                showLeadingIcon = false,
            ),
            toolbarIcon = Icons.Filled.Close,
        ) {
            SignInView(
                viewState = viewState,
                showEmail = !isSubmitting.value,
                onLoginWithEmailTapped = onClickLogin,
                onTermsOfUseLinkTapped = {
                    context.openUrl(viewState.tsAndCsUrl)
                },
                onPrivacyLinkTapped = {
                    context.openUrl(viewState.privacyUrl)
                },
                onSignIn = { onGoogleSignInClick() },
                modifier = modifier,
            )
        }
        // The mutable list is converted to an immutable one on every recomposition, because the
        // sheet takes that type.
        AccountPickerModalBottomSheet(
            visible = isLoading.value,
            accountPickerOptions = providerList.value.toImmutableList(),
            onSelect = { emailMobile ->
                isLoading.value = false
                coroutineScope.launch {
                    // onDismiss runs only after upgradeAccount returns. If upgradeAccount throws,
                    // the screen stays open.
                    viewModel.upgradeAccount(emailMobile)
                    onDismiss()
                }
            },
        )
    }
}
