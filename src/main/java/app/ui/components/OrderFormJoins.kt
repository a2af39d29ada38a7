package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import navigation.ErrorType

/*
 * The text field and error view under the parameter forms the card order flow's address and
 * preview screens call them by.
 */

/** An editable field: the value with its hint; a placeholder shows under an empty field. */
@Composable
fun JuicyTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    placeholder: String? = null,
) = JuicyTextField(
    text = value, hint = hint, onValueChanged = onValueChange, modifier = modifier,
    supportingText = placeholder?.takeIf { value.isEmpty() }, keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions, trailingIcon = trailingIcon, readOnly = readOnly, errorText = errorText,
)

/** A field whose placeholder is its label, as the order preview shows the address read-only. */
@Composable
fun JuicyTextField(
    value: String,
    placeholder: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    textStyle: TextStyle,
) = JuicyTextField(
    text = value, hint = placeholder, onValueChanged = onValueChanged, modifier = modifier, enabled = enabled,
    singleLine = singleLine, textStyle = textStyle,
)

/** An error with its message and picture (by error type); the callers show it without a button. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ErrorView(title: String, modifier: Modifier = Modifier, message: String, image: ErrorType, showButton: Boolean) =
    ErrorView(errorType = image, modifier = modifier, title = title, subtitle = message)
