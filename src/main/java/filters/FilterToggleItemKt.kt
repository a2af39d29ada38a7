/*
 * Lays out one full-width filter row with an optional icon, a title and a toggle switch, spread
 * apart and vertically centered. The caller owns the state. The switch only shows the checked
 * value it is given and reports a change through onToggled, so checked has to be updated from that
 * callback for the switch to move.
 */
package filters

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import controls.ToggleSwitch
import theme.bodyText
import theme.foreground
import theme.iconSize

/**
 * alpha is applied through Modifier.scale, so it changes the switch's size, not its transparency:
 * 1.0f keeps it as is, 0.5f draws it at half size.
 */
@Composable
fun FilterToggleItem(title: String, checked: Boolean, onToggled: (Boolean) -> Unit, modifier: Modifier = Modifier, icon: Painter? = null, alpha: Float =
    1.0f, ) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the title becomes the first child, and SpaceBetween places it at the start
        // edge.
        if (icon != null) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(painter = icon, contentDescription = null , modifier = Modifier.size(Dp.iconSize))
        }
        Text(
            text = title,
            color = Color.foreground,
            style = TextStyle.bodyText,
        )
        // Reports the flipped current state rather than the switch's new value
        ToggleSwitch(checked = checked,
            onCheckedChange = { onToggled(checked.not()) },
            modifier = Modifier.scale(alpha))
    }
}
