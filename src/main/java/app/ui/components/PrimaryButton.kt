/*
 * Forwards to SPCTA with isPrimary set, text becoming title and enabled becoming isEnabled;
 * isLoading passes through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spark.buttons.SPCTA

/** The screen's main full-width call to action. */
@Composable
fun PrimaryButton(text: String, isLoading: Boolean = false, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    SPCTA(title = text, modifier = modifier, isLoading = isLoading, isEnabled = enabled, isPrimary = true, onClick = onClick)
}
