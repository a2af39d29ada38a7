/*
 * A password input built on JuicyTextField that masks the characters unless the user turns on
 * visibility with a trailing button. The caller owns the text: value comes in from outside and
 * each edit goes out through onPasswordTyped, so the field only changes when the caller passes the
 * new text back as value. Visibility is local remembered state, and it picks the visual
 * transformation on every recomposition.
 */
package app.login.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.components.JuicyTextField
import app.ui.components.PasswordVisibilityToggle

/**
 * Password text field with a button that toggles whether the password is shown.
 */
@Composable
fun AuthPasswordItem(
    hint: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    value: String = "",
    errorText: String = "",
    onPasswordTyped: (String) -> Unit,
) {
    // This state survives recomposition but starts as false whenever the composable enters the
    // composition again. Because it uses remember rather than rememberSaveable, it is not kept
    // across configuration changes.
    var passwordVisible by remember { mutableStateOf(false) }
    val isPasswordBlank = remember { mutableStateOf(value.isBlank()) }
    // VisualTransformation.None shows the raw text, and PasswordVisualTransformation masks each
    // character. Either way only the display changes, never the string passed to callbacks.
    val visualTransformation = if (passwordVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // The lambda is keyed on onPasswordTyped, so recompositions reuse the same instance until the
    // caller supplies a different callback.
    val onValueChange = remember(onPasswordTyped) {
        { it: String ->
            isPasswordBlank.value = it.isBlank()
            onPasswordTyped(it)
        }
    }

    // The hint doubles as the test tag, so UI tests find the field by its hint. Two fields with
    // the same hint share a tag.
    JuicyTextField(
        text = value,
        hint = hint,
        onValueChanged = onValueChange,
        modifier = modifier.testTag(hint),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,

        trailingIcon = {
            TextButton(onClick = { passwordVisible = !passwordVisible }) {
                // The icon follows passwordVisible. The click above flips that state, which
                // recomposes the field with the other transformation.
                PasswordVisibilityToggle(passwordVisible = passwordVisible)
            }
        },

        errorText = errorText
    )
}
