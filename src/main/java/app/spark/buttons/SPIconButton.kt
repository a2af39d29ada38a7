/*
 * Wraps a Material3 IconButton around one icon of a fixed size and changes only the button's
 * content colors.
 */
package app.spark.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import theme.defaultIconSize

@Composable
fun SPIconButton(
    icon: Painter,
    contentColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconSize: Dp = Dp.defaultIconSize,
    onClick: () -> Unit,
) {
    // Starts from the default IconButton colors and replaces only the enabled and disabled content
    // colors; the disabled one is the given color at 40% alpha.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors().copy(
            contentColor = contentColor,
            disabledContentColor = contentColor.copy(alpha = 0.4f),
        ),
    ) {
        // No tint is passed, so the icon takes the content color that the IconButton provides.
        Icon(
            painter = icon, contentDescription = "", modifier = Modifier.size(iconSize)
        )
    }
}
