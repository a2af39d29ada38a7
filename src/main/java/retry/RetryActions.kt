/*
 * Stacks a rejected session's retry and close buttons, each drawn from its ControlButton's title
 * and flags.
 */
package retry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import controls.ControlButton

/** Retry above close, for a rejected session. */
@Composable
fun RetryActions(retryButton: ControlButton, onButtonClick: () -> Unit, closeButton: ControlButton, onClose: () -> Unit) =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The retry button shows its ControlButton's loading flag as well as its enabled flag.
        PrimaryButton(retryButton.getButtonTitle(), retryButton.isLoading(), retryButton.isEnabled(), onButtonClick)
        // Unlike retry, close takes no loading flag from its ControlButton.
        SecondaryButton(closeButton.getButtonTitle(), closeButton.isEnabled(), onClose)
    }
