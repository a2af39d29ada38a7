/*
 * Draws the activation screen where the user types a hex value and activates it, taking every
 * title, message and button state from the supplied view state. Typed text goes through
 * toUpperTruncated to onMinevoHexTyped, and the field then shows whatever minevoHexState.text
 * holds, so the caller must send back updated state. The keyboard Done action and the main button
 * both call onActivateTapped with that stored text. The scan button appears only when
 * showScanCardButton is true.
 */
package minevo.activate

import app.calsavel.MinevoActivationViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPCTA
import app.spark.buttons.SPSmallCTA
import minevo.hexField
import extensions.toUpperTruncated
import app.resources2.Drawables
import theme.body
import theme.heading
import theme.itemSpacing
import theme.screenMargin
import theme.statusHint
import theme.statusText

@Composable
internal fun ActivateMinevoView(
    viewState: MinevoActivationViewModel.ViewState,
    onMinevoHexTyped: (String) -> Unit,
    switchToScannedMode: () -> Unit,
    onActivateTapped: (String) -> Unit,
    textFieldLabel: String,
    textFieldPlaceholder: String,
    showScanCardButton: Boolean,
    modifier: Modifier = Modifier,
) {
    with(viewState) {
        // activateState.message is shown only once minevoHexState.hasValue is true; otherwise the
        // message is an empty string, which also selects the hint colour below.
        val statusMessage = if (minevoHexState.hasValue) {
            activateState.message
        } else {
            ""
        }
        // No extra bottom padding while the keyboard is shown
        val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
        // The IME bottom inset is read in pixels for the current density, and any value above zero
        // counts as visible: for example, an inset of 300 gives 0.dp, and a closed keyboard (inset
        // 0) gives 32.dp on top of the screen margin.
        val touchProtectionPadding = if (isKeyboardVisible) {
            0.dp
        } else {
            32.dp
        }

        val focusRequester = FocusRequester()

        // The outer column stacks the scrollable content, a weighted spacer and the button column,
        // so the buttons sit at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dp.screenMargin)
                .padding(bottom = touchProtectionPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title, image, status and field scroll together, so they stay reachable when the
            // keyboard takes up height.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = activateState.title,
                    textAlign = TextAlign.Center,
                    style = TextStyle.heading,
                )
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(Drawables.minevoImage),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight(0.5f),
                )
                Text(
                    text = statusMessage,
                    color = when {
                        // Blank text means no message to show, so the hint colour is used; any
                        // other message uses the normal status colour.
                        statusMessage.isBlank() -> {
                            Color.statusHint
                        }

                        else -> {
                            Color.statusText
                        }
                    },
                    style = TextStyle.body,
                )
                // onDone sends the text stored in view state, not the raw typed value, so it
                // matches what the field displays.
                hexField(
                    value = minevoHexState.text,
                    label = textFieldLabel,
                    placeholder = textFieldPlaceholder,
                    onValueChange = {
                        onMinevoHexTyped(
                            it.toUpperTruncated(),
                        )
                    },
                    onDone = {
                        onActivateTapped(minevoHexState.text)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester),
                )
            }
            // Weight 1f makes the spacer take all leftover height in the outer column, pushing the
            // buttons down.
            Spacer(
                modifier = Modifier.weight(
                    weight = 1.0f,
                ),
            )
            // The caller's modifier is applied only to this button column, not to the whole
            // screen.
            Column(
                modifier = modifier
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Enabled and loading flags come straight from activateButtonState; a tap sends
                // the same text as the keyboard Done action.
                SPCTA(
                    title = activateButtonState.text,
                    isEnabled = activateButtonState.enabled,
                    isLoading = activateButtonState.loading,
                    onClick = {
                        onActivateTapped(minevoHexState.text)
                    },
                )
                // Tapping the optional scan button hands control to switchToScannedMode instead of
                // activating.
                if (showScanCardButton) {
                    SPSmallCTA(
                        title = scanCardButtonState.text,
                        onClick = switchToScannedMode,
                    )
                }
            }
        }
    }
}
