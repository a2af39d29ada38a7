/*
 * Draws a circular Material3 button that shows either a progress indicator or a single icon. The
 * button's side length and inner padding both come from the given dimensions.
 */
package app.spark.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.spark.progress.SPProgressIndicator

@Composable
fun SPCircularButton(
    icon: Painter,
    modifier: Modifier = Modifier,
    colors: ButtonColors = SPButtonDefaults.buttonColors(),
    contentDescription: String = "",
    enabled: Boolean = true,
    loading: Boolean = false,
    dimensions: ButtonDimensions = ButtonDimensions.Medium(),
    onClick: () -> Unit,
) {
    // The side length is the icon size plus the full padding, and half the padding is applied on
    // every side below, so the icon fills the inner area exactly; for example, a 24dp icon with
    // 16dp padding gives a 40dp button with an 8dp inset.
    val buttonSize = dimensions.iconSize + dimensions.padding
    Button(
        modifier = modifier.size(buttonSize, buttonSize),
        onClick = onClick,
        enabled = enabled,
        shape = CircleShape,
        contentPadding = PaddingValues(dimensions.padding / 2),
        colors = colors,
    ) {
        // While loading, the progress indicator replaces the icon, but onClick and enabled are
        // still passed through, so the button stays clickable.
        if (loading) {
            SPProgressIndicator()
        } else {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(dimensions.iconSize),
                // Dim the icon while the button is disabled
                tint = colors.contentColor.copy(alpha = if (enabled) 1f else 0.4f),
            )
        }
    }
}
