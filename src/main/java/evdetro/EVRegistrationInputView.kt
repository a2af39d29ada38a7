/*
 * Shows a vehicle registration in a rounded input surface, either as fixed bold centred text or as
 * an editable single-line field. The public composable picks the background from the active flag
 * and the content from the read-only flag. Edits flow from the private field's local state out
 * through onValueChanged, while keyboard actions pass straight through to the text field.
 */
package evdetro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.PricingColors
import theme.SurfaceShapes
import theme.activeInputBackground
import theme.inputFieldHeight
import theme.registrationText

/**
 * The caller owns the registration value. In read-only mode onValueChanged and keyboardActions are
 * never used, because only the Text branch is built.
 */
@Composable
fun EVRegistrationInputView(
    evRegistration: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    isReadOnly: Boolean = false,
    onValueChanged: (String) -> Unit = {},
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // When isActive is true the surface takes the active background instead of the normal input
    // background, so the caller controls the highlight.
    Surface(
        modifier = modifier,
        shape = SurfaceShapes.inputField,
        color = if (isActive) Color.activeInputBackground else PricingColors.inputBackground,
    ) {
        Row(
            modifier = Modifier.height(Dp.inputFieldHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row 20/80, so the text is centred within the right-hand 80% of
            // the width rather than the whole row.
            Spacer(Modifier.weight(0.2f))
            Box(
                Modifier
                    .weight(0.8f)
                    .fillMaxHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.TopStart
            ) {
                // Read-only mode shows the same registration style with black weight, centred,
                // with 8 dp of padding on both sides.
                if (isReadOnly) {
                    Text(
                        evRegistration,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = TextStyle.registrationText.copy(fontWeight = FontWeight.Black),
                    )
                } else {
                    InputField(
                        evRegistration = evRegistration,
                        onValueChanged = onValueChanged,
                        keyboardActions = keyboardActions
                    )
                }
            }
        }
    }
}

/**
 * Declared on BoxScope so it can centre itself with align inside the parent Box.
 */
@Composable
private fun BoxScope.InputField(
    evRegistration: String,
    modifier: Modifier = Modifier,
    onValueChanged: (String) -> Unit = {},
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Keying remember on evRegistration resets the local text whenever the caller passes a
    // different value. Between such changes, typed text is kept here even if the caller does not
    // feed it back.
    var input by remember(evRegistration) { mutableStateOf(evRegistration) }
    // KeyboardCapitalization.Characters only asks the keyboard for capitals, so onValueChanged
    // receives whatever case is actually typed. The test tag lets UI tests find this field.
    BasicTextField(
        value = input,
        onValueChange = {
            input = it
            onValueChanged(it)
        },
        modifier = modifier
            .testTag("InputEVRegTestTag")
            .wrapContentHeight()
            .padding(end = 8.dp)
            .align(Alignment.Center),
        textStyle = TextStyle.registrationText.copy(
            color = Color.Black,
            fontSize = 48.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(Color.Black)
    )
}
