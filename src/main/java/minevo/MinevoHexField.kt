/*
 * Shows a centred, single-line text field inside a card, where the caller owns the text. Each
 * keystroke is reported through onValueChanged, and the field redraws only when the caller passes
 * a new text back in. When that happens, the cursor is put at the end of the text. Pressing Done
 * on the keyboard passes the caller's latest text to onDoneClicked.
 */
package minevo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import theme.AppShapes
import theme.fieldBackground
import theme.inputText
import theme.labelText
import theme.textPrimary
import theme.textSecondary
import modifiers.brushBackground

/**
 * The field never keeps typed text of its own. If the caller does not feed the text from
 * onValueChanged back into text, the field keeps showing the old text.
 */
@Composable
fun MinevoHexField(
        text: String,
        label: String,
        placeholder: String,
        onValueChanged: (String) -> Unit,
        onDoneClicked: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
) {
    // Stores the current value being edited
    val internalValue = remember { mutableStateOf(value = TextFieldValue()) }

    // Maintain a local copy of the value specified externally. This is used to avoid cursor
    // position issues with the string coming from up state
    val nonEditableValue = remember(text) {
        // This block reruns only when text changes, so each new text from the caller builds a
        // fresh state object with the cursor after the last character. For example, "AB" gets
        // selection 2 and "ABC" gets selection 3. The copy keeps the other fields of internalValue
        // and replaces only the text and the selection.
        mutableStateOf(value = internalValue.value.copy(
                text = text,
                selection = TextRange(text.length)
        ))
    }

    // These values are read once here so that the label, the placeholder and the colours below all
    // share them.
    val secondaryTextColor = Color.textSecondary
    val cardShape = AppShapes.card

    // The caller's modifier goes to the TextField below, not to this Card.
    Card(shape = cardShape) {
        // The block is keyed on the state object, which is replaced on each new text. The text is
        // read at the moment Done is pressed, so it is the caller's latest text rather than
        // whatever is on screen.
        val onDone = remember(onDoneClicked, nonEditableValue) {
            { _: KeyboardActionScope -> onDoneClicked(nonEditableValue.value.text) }
        }

        // Each edit is stored in internalValue, but the field itself shows nonEditableValue.
        val onValueChange = remember(nonEditableValue, onValueChanged) {
            { newValue: TextFieldValue ->
                internalValue.value = newValue
                // Callback only relevant when the value actually changed
                if (newValue.text != nonEditableValue.value.text) {
                    // For example, with "AB" shown, typing C reports "ABC". Moving only the cursor
                    // leaves the text as "AB", so nothing is reported.
                    onValueChanged(newValue.text)
                }
            }
        }

        // The test tag is the label text, so tests find this field by its label. Input is one
        // line, uses an ASCII keyboard that capitalises characters, and has transparent container
        // and indicator colours so that the brush background shows through.
        TextField(
                value = nonEditableValue.value,
                onValueChange = onValueChange,
                modifier = modifier.testTag(label).brushBackground(Brush.fieldBackground),
                enabled = enabled,
                textStyle = TextStyle.inputText.copy(textAlign = TextAlign.Center),
                label = {
                    Text(
                            text = label,
                            modifier = Modifier.fillMaxWidth(),
                            color = secondaryTextColor,
                            textAlign = TextAlign.Center,
                            style = TextStyle.labelText
                    )
                },
                placeholder = {
                    Text(
                            text = placeholder,
                            modifier = Modifier.fillMaxWidth(),
                            color = secondaryTextColor,
                            textAlign = TextAlign.Center
                    )
                },
                keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Ascii
                ),
                keyboardActions = KeyboardActions(onDone = onDone),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                        focusedTextColor = Color.textPrimary,
                        unfocusedTextColor = Color.textPrimary,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        cursorColor = Color.textPrimary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        focusedPlaceholderColor = secondaryTextColor,
                        unfocusedPlaceholderColor = secondaryTextColor,
                )
        )
    }
}
