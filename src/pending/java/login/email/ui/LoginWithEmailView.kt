package login.email.ui

import androidx.compose.foundation.layout.imePadding
import app.login.LoginViewModel
import app.models.CommonInputViewState
import app.spark.buttons.SPCTA
import app.spark.divider.carDivider
import theme.bodyStyle
import theme.errorColor
import theme.itemSpacing
import theme.screenPadding
import theme.DividerStyle
import app.ui.autofill.autofill
import app.ui.components.JuicyTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text

@Composable
@Suppress("LongMethod")
fun LoginWithEmailView(
    viewState: LoginViewModel.ViewState,
    onEmailTyped: (String) -> Unit,
    onLoginTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Built on the caller's modifier. The test tag lets UI tests locate the form, and
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("LogInWithEmailViewTestTag")
            .padding(Dp.screenPadding)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val introText = viewState.introText
        Text(
            text = introText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.bodyStyle,
        )

        carDivider(DividerStyle.Standard)

        // Done on the keyboard runs the same login action as the button.
        AutofillEmail(
            state = viewState.emailEntryViewState,
            onEmailTyped = { onEmailTyped(it) },
            keyboardActions = KeyboardActions(
                onDone = {
                    onLoginTapped()
                },
            ),
        )

        // Composed only when authError is non-null, so no gap is added to the spacing otherwise.
        viewState.authError?.let { errorText ->
            Text(
                text = errorText,
                modifier = Modifier.fillMaxWidth(),
                color = Color.errorColor,
                style = TextStyle.bodyStyle,
            )
        }

        // The only weighted child, so it takes whatever height the column gives to weighted
        // content.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // enabled and loading come from view state. They gate only the button: Done on the
        // keyboard calls onLoginTapped whatever their values.
        SPCTA(
            title = viewState.loginButtonViewState.buttonText,
            isEnabled = viewState.loginButtonViewState.enabled,
            isLoading = viewState.loginButtonViewState.loading,
            onClick = onLoginTapped,
        )
    }
}

@Composable
private fun AutofillEmail(
    state: CommonInputViewState,
    onEmailTyped: (String) -> Unit,
    keyboardActions: KeyboardActions,
    modifier: Modifier = Modifier,
) {
    // Offers both email and username hints. Filled values go through onEmailTyped, so the view
    // model treats autofill the same as typing.
    val autofillNode = AutofillNode(
        autofillTypes = listOf(
            AutofillType.EmailAddress,
            AutofillType.Username,
        ),
    ) {
        onEmailTyped(it)
    }
    // Extends the caller's modifier so autofill and the field share one chain.
    val autofillModifier = modifier
        .autofill(autofillNode)
        .fillMaxWidth()

    JuicyTextField(
        hint = state.hint,
        text = state.text,
        errorText = state.errorText,
        onValueChanged = onEmailTyped,
        keyboardActions = keyboardActions,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        modifier = autofillModifier,
    )
}
