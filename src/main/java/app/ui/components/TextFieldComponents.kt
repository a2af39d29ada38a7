package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import theme.actionContent
import theme.captionStyle
import theme.contentInset
import theme.errorContent
import theme.hintContent
import theme.inputStyle
import theme.secondaryContent

/**
 * Wraps a Material3 TextField so callers deal only in a String, while the field keeps its own
 * TextFieldValue with cursor and selection. A non-blank errorText replaces the hint as the label,
 * colours that label with the error colour and sets isError.
 */
@Composable
fun JuicyTextField(
    text: String,
    hint: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(),
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = ElectroTextFieldDefaults.colors(),
    errorText: String = "",
    labelText: String = if (errorText.isBlank()) hint else errorText,
    label: (@Composable () -> Unit)? = {
        Text(
            text = labelText,
            color = if (!errorText.isBlank()) Color.errorContent else Color.secondaryContent,
            style = TextStyle.captionStyle
        )
    },
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = TextStyle.inputStyle
) {
    // Last value reported by the field, including its selection
    val lastValue = remember { mutableStateOf(TextFieldValue()) }
    // Rebuilt when [text] changes: the selection is kept if the text matches the last edit,
    // otherwise the cursor moves to the end
    val fieldValue = remember(text) {
        val current = lastValue.value
        // Suppose the last edit left "abc" with the cursor at 1. If the caller passes back "abc",
        // the cursor stays at 1. If the caller passes "abcd", for example after reformatting, the
        // cursor moves to 4.
        val value = if (current.text == text) {
            current.copy(text = text)
        } else {
            current.copy(text = text, selection = TextRange(text.length, text.length))
        }
        mutableStateOf(value)
    }

    Column {
        // The placeholder is blank when a label exists, the label text is non-blank and there is
        // no error, so the hint is not shown twice. With an error, the label shows the error and
        // the placeholder falls back to the hint.
        TextField(
            value = fieldValue.value,
            onValueChange = { newValue ->
                lastValue.value = newValue
                if (!readOnly) {
                    // Only text changes reach the caller. Cursor moves and selection-only changes
                    // update the field without calling onValueChanged.
                    if (newValue.text != fieldValue.value.text) {
                        onValueChanged(newValue.text)
                    }
                    // When readOnly is true, the shown value is not replaced. lastValue still
                    // records the new selection, and the next rebuild from text reuses it when the
                    // text matches.
                    fieldValue.value = newValue
                }
            },
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Each time the field gains focus, the cursor goes to the end of the text
                    // parameter; for "hello" the selection becomes 5..5. This focus modifier is
                    // applied before the caller's modifier.
                    fieldValue.value = fieldValue.value.copy(
                        selection = TextRange(text.length, text.length)
                    )
                }
            }.then(modifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = {
                TextFieldPlaceholder(
                    text = if (!labelText.isBlank() && errorText.isBlank() && label != null) "" else hint,
                    color = colors.unfocusedPlaceholderColor
                )
            },
            trailingIcon = trailingIcon,
            isError = !errorText.isBlank(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors
        )
        // Supporting text appears only when it is non-null and non-blank. It is aligned to the
        // end, below the field.
        if (supportingText != null) {
            if (!supportingText.isBlank()) {
                Text(
                    text = supportingText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dp.contentInset, bottom = 4.dp),
                    color = Color.secondaryContent,
                    textAlign = TextAlign.End,
                    style = TextStyle.captionStyle
                )
            }
        }
    }
}

/**
 * Shows a caption naming the action a tap would perform: when the password is visible it offers to
 * hide it, and otherwise to show it. It handles no clicks itself, so any tap handling must come
 * through the modifier.
 */
@Composable
fun PasswordVisibilityToggle(
    passwordVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val text = if (passwordVisible) {
        stringResource(R.string.hide_password)
    } else {
        stringResource(R.string.show_password)
    }
    Text(
        text = text,
        modifier = modifier,
        color = Color.actionContent,
        style = TextStyle.inputStyle
    )
}

/**
 * Caption-style placeholder text. Its default colour is the hint colour at 70% alpha, but
 * JuicyTextField passes the unfocused placeholder colour from its TextFieldColors instead.
 */
@Composable
fun TextFieldPlaceholder(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.hintContent.copy(alpha = 0.7f),
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = TextStyle.captionStyle
    )
}
