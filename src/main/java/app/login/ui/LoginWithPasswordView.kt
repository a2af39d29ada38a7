/*
 * Renders the password step of a login flow as a scrollable Compose column with intro text, an
 * illustration, a password field with an optional error and a reset link, a login button and a
 * password-issues link. Everything shown comes from LoginPasswordViewModel.ViewState, and every
 * user action leaves through a callback, so the caller must feed typed text back as new state for
 * it to appear. Login can start from the button or from the keyboard's Done action, and both reach
 * the same onLoginTapped.
 */
package app.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.login.LoginPasswordViewModel
import app.models.CommonInputViewState
import app.ui.autofill.autofill
import app.ui.components.Illustration
import app.ui.components.PrimaryButton
import app.ui.resources.Illustrations
import theme.asLink
import theme.bodyBold
import theme.bodyRegular
import theme.errorText
import theme.sectionSpacing
import theme.standardPadding

/**
 * Groups the password field, its error row and the reset link in one column; label is the reset
 * link's text, while the field's own label is state.hint.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AutofillPassword(
    state: CommonInputViewState,
    label: String,
    onPasswordTyped: (String) -> Unit,
    onResetPasswordTapped: () -> Unit,
    keyboardActions: KeyboardActions,
    modifier: Modifier = Modifier,
) {
    val autofillTypes = listOf(AutofillType.Password)
    // Autofilled passwords are reported like typed ones
    val autofillNode = AutofillNode(
        autofillTypes = autofillTypes,
        onFill = { onPasswordTyped(it) },
    )
    Column(modifier = modifier) {
        // The field shows state.text rather than local text, so keystrokes and autofilled values
        // only show up once the caller updates the state passed in here.
        PasswordTextField(
            value = state.text,
            modifier = Modifier
                .autofill(autofillNode)
                .fillMaxWidth(),
            keyboardActions = keyboardActions,
            label = state.hint,
            onValueChange = onPasswordTyped,
        )
        // Empty or whitespace-only error text drops the error row entirely, so the reset link
        // moves back up once the error clears.
        if (state.errorText.isNotBlank()) {
            Text(
                text = state.errorText, modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Dp.standardPadding),
                color = Color.errorText,
                textAlign = TextAlign.Start,
                style = TextStyle.bodyRegular,
            )
        }
        // Adds a fixed 4 dp gap above the reset link, whether the error row is shown or not.
        Spacer(modifier = Modifier.height(4.dp))
        TextButton(onClick = onResetPasswordTapped) {
            Text(
                text = label,
                textDecoration = TextDecoration.Underline,
                style = TextStyle.bodyBold,
            )
        }
    }
}

/**
 * Public entry for the password screen; the parent supplies the view state and handles all four
 * callbacks.
 */
@Composable
fun LoginWithPasswordView(
    viewState: LoginPasswordViewModel.ViewState,
    onLoginTapped: () -> Unit,
    onPasswordTyped: (String) -> Unit,
    onResetPasswordTapped: () -> Unit,
    modifier: Modifier = Modifier,
    onPasswordIssuesTapped: () -> Unit,
) {
    // The test tag lets UI tests locate this screen, and imePadding adds room for the soft
    // keyboard to the scrolled content.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("LogInWithPasswordViewTestTag")
            .padding(Dp.standardPadding)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewState.introText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.bodyRegular,
        )
        Illustration(Illustrations.Password)
        val passwordEntry = viewState.passwordEntryViewState
        // Passing onLoginTapped as the Done action means finishing input on the keyboard submits
        // exactly as the login button does.
        AutofillPassword(
            passwordEntry,
            viewState.resetPasswordText,
            onPasswordTyped,
            onResetPasswordTapped,
            KeyboardActions(onDone = { onLoginTapped() }),
        )
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            text = viewState.loginButtonViewState.buttonText,
            isLoading = viewState.loginButtonViewState.loading,
            onClick = onLoginTapped,
        )
        // The password-issues action is plain text made clickable and styled as a link, not a
        // button, so it shows no loading state.
        Text(
            text = viewState.passwordIssuesButtonViewState.buttonText,
            modifier = Modifier.clickable(onClick = onPasswordIssuesTapped),
            style = TextStyle.bodyBold.asLink(),
        )
    }
}
