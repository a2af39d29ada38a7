/*
 * Gives screens a primary call-to-action button that can be disabled or show loading, passing each
 * flag straight to SPCTA.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spark.buttons.SPCTA

/** A full-width call-to-action button (the kit's SPCTA). */
@Composable
fun CallToActionButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // isPrimary is fixed to true, so this button always takes the primary look.
    SPCTA(title = text, modifier = modifier, isLoading = isLoading, isEnabled = isEnabled, isPrimary = true, onClick = onClick)
}
