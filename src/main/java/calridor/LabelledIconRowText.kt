/*
 * One Compose Row, with every colour supplied by the caller and the theme's spacing and body style
 * applied.
 */
package calridor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import theme.body
import theme.defaultSpacing

/**
 * A detail row: a leading icon, the label taking the free width, and the value at the end.
 */
@Composable
fun LabelledIconRowText(
    label: String,
    text: String,
    icon: ImageVector,
    iconTint: Color,
    labelColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth follows the caller's modifier, so the row spans its parent whatever the caller
    // passes.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dp.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative for accessibility.
        Icon(imageVector = icon, contentDescription = null, tint = iconTint)
        // weight(1f) sizes the label after the icon and value, so a long label wraps instead of
        // pushing the value out.
        Text(text = label, modifier = Modifier.weight(1f), color = labelColor, style = TextStyle.body)
        // End alignment keeps a wrapped value flush with the row's edge.
        Text(text = text, color = textColor, style = TextStyle.body, textAlign = TextAlign.End)
    }
}
