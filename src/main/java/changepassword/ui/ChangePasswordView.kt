/*
 * Lays out the change-password form: a header image followed by a current-password field and a
 * new-password field. Hints, texts and errors come from the view state, while typed or autofilled
 * input goes straight to the two callbacks. Because the fields are controlled, a keystroke appears
 * only once the caller feeds the updated text back in viewState. IME Next on the first field moves
 * focus to the second, and Done on the second clears focus. Each field's error line is composed
 * only when its error text is not blank.
 */
package changepassword.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import app.R
import app.login.ui.AuthPasswordItem
import changepassword.ChangePasswordViewModel
import modifiers.autofill
import theme.contentPadding
import theme.contentSpacing
import theme.errorTextColor
import theme.errorTextStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ChangePasswordView(
        viewState: ChangePasswordViewModel.ViewState,
        onCurrentPasswordTyped: (String) -> Unit,
        onNewPasswordTyped: (String) -> Unit,
        modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // The nodes are rebuilt on every recomposition. Their onFill reuses the typing callbacks, so
    // autofilled values follow the same path as typed ones. The Password and NewPassword types let
    // an autofill service tell the stored password apart from the new one.
    val currentPasswordAutofillNode =
            AutofillNode(autofillTypes = listOf(AutofillType.Password), onFill = onCurrentPasswordTyped)
    val newPasswordAutofillNode =
            AutofillNode(autofillTypes = listOf(AutofillType.NewPassword), onFill = onNewPasswordTyped)

    Column(
            modifier = modifier.fillMaxSize().padding(Dp.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
            horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the image as decorative for accessibility. FillWidth
        // scales it to the column width while keeping its aspect ratio.
        Image(
                painter = painterResource(id = R.drawable.change_password),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Start),
                contentScale = ContentScale.FillWidth
        )

        AuthPasswordItem(
                hint = viewState.currentPasswordInputViewState.hint,
                modifier = Modifier.autofill(currentPasswordAutofillNode).fillMaxWidth(),
                keyboardOptions =
                        KeyboardOptions(
                                capitalization = KeyboardCapitalization.None,
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Next
                        ),
                keyboardActions =
                        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                value = viewState.currentPasswordInputViewState.text,
                onPasswordTyped = onCurrentPasswordTyped
        )
        // Empty or whitespace-only errors compose nothing, so spacedBy adds no gap for a hidden
        // error line.
        if (viewState.currentPasswordInputViewState.errorText.isNotBlank()) {
            ErrorText(viewState.currentPasswordInputViewState.errorText)
        }

        AuthPasswordItem(
                hint = viewState.newPasswordInputViewState.hint,
                modifier = Modifier.autofill(newPasswordAutofillNode).fillMaxWidth(),
                keyboardOptions =
                        KeyboardOptions(
                                capitalization = KeyboardCapitalization.None,
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done
                        ),
                keyboardActions =
                        KeyboardActions(onDone = { focusManager.clearFocus() }),
                value = viewState.newPasswordInputViewState.text,
                onPasswordTyped = onNewPasswordTyped
        )
        if (viewState.newPasswordInputViewState.errorText.isNotBlank()) {
            ErrorText(viewState.newPasswordInputViewState.errorText)
        }
    }
}

/**
 * Full-width error line drawn in the theme's error colour and text style.
 */
@Composable
private fun ErrorText(message: String, modifier: Modifier = Modifier) {
    Text(
            text = message,
            modifier = modifier.fillMaxWidth(),
            color = Color.errorTextColor,
            style = TextStyle.errorTextStyle
    )
}
