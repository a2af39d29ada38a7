/*
 * Draws one raised row of a leading icon, a label and an optional trailing icon, with the colours
 * and elevation supplied by the caller.
 */
package labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import theme.iconTextSpacing

/** A label between a leading icon and an optional trailing icon, raised by [elevation]. */
@Composable
fun labelledIconRowWithIcons(
    label: String,
    modifier: Modifier = Modifier,
    startIcon: ImageVector,
    endIcon: ImageVector? = null,
    textColor: Color,
    iconTint: Color,
    elevation: Dp,
) {
    // The transparent surface adds only the shadow for the elevation, so the caller's background
    // shows through.
    Surface(color = Color.Transparent, shadowElevation = elevation) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dp.iconTextSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icons carry no content description, so screen readers announce only the label.
            Icon(imageVector = startIcon, contentDescription = null, tint = iconTint)
            Text(text = label, color = textColor)
            // Without endIcon the row ends at the label with no extra gap, since spacedBy only
            // spaces the children that exist.
            if (endIcon != null) {
                Icon(imageVector = endIcon, contentDescription = null, tint = iconTint)
            }
        }
    }
}
