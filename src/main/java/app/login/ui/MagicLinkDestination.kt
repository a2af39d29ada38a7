/*
 * Draws the magic-link-sent step from LoginViewModel's state and watches that state for a finished
 * log-in. The view model's flow supplies every text and button title. The caller's lambdas do the
 * navigation, except opening the mail app, which goes to the view model. navigateToMagicLinkSent
 * reaches this step by its route.
 */
package app.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.analytics2.Destination
import app.auth22.LoginViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.spark.buttons.SPCTA
import app.spark.buttons.SPLinkButton
import theme.body
import theme.contentSpacing
import theme.screenPadding

/**
 * The magic-link-sent step: says where the link went, opens the mail app, or goes on to the
 * password log-in or the e-mail issues help. Signing in through the link closes the flow.
 */
@Composable
internal fun MagicLinkDestination(
    viewModel: LoginViewModel,
    navigateToLoginWithEmail: () -> Unit,
    navigateToLoginWithPassword: () -> Unit,
    navigateToEmailIssues: () -> Unit,
    onDismiss: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // The view model's initial state is the value until the flow first emits, so the first frame
    // already has texts to draw.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    // Keyed on the flag, the effect runs again only when the flag changes; once it turns true
    // onDismiss runs, and later recompositions with the same value do not call it again.
    LaunchedEffect(viewState.loggedInSuccessfully) {
        if (viewState.loggedInSuccessfully) onDismiss()
    }

    // The toolbar's leading button goes to the e-mail log-in step.
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.toolbarViewState,
        onToolbarLeadingClick = navigateToLoginWithEmail,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dp.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        ) {
            Text(viewState.introText, style = TextStyle.body)
            // Only this button is primary, and it calls the view model rather than a navigation
            // lambda.
            SPCTA(viewState.openEmailButtonViewState.buttonTitle, isPrimary = true, onClick = viewModel::openExternalApp)
            SPCTA(viewState.passwordLoginButtonViewState.buttonTitle, onClick = navigateToLoginWithPassword)
            SPLinkButton(viewState.didNotReceiveEmailButtonViewState.buttonTitle, onClick = navigateToEmailIssues)
        }
    }
}

fun NavController.navigateToMagicLinkSent() {
    navigate(Destination.LoginMagicLink.route)
}
