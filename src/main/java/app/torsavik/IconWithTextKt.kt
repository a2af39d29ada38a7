/*
 * Composable helpers that draw a small graphic beside a line of text, all routed through the
 * private iconWithTextRow. Each public variant differs only in the graphic it passes as the
 * content lambda: a tinted drawable, an untinted drawable, a Material vector icon, or a
 * placeholder when redacted. The row draws the graphic first, then an inner row holding the main
 * text and an optional secondary text. Both texts go through redactableText with the same redacted
 * flag. iconWithValue is the only caller here that supplies secondary text.
 */
package app.torsavik

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.body
import theme.bodySecondary
import theme.defaultContent
import theme.iconSize

/**
 * Passes color as both text color and icon tint, so the two always match; use iconWithTextStyled
 * to tint them separately.
 */
@Composable
fun iconWithTextResource(text: String, @DrawableRes icon: Int, modifier: Modifier = Modifier, color: Color = Color.defaultContent, style: TextStyle = TextStyle.body, size: Dp = Dp.iconSize) {
    iconWithTextStyled(text, icon, modifier, color, color, style, size)
}

/**
 * ColorFilter.tint uses the SrcIn blend mode by default, so every opaque pixel of the drawable
 * takes iconColor and a multicolored drawable becomes a single-color silhouette.
 */
@Composable
fun iconWithTextStyled(text: String, @DrawableRes iconResId: Int, modifier: Modifier = Modifier, color: Color = Color.defaultContent, iconColor: Color = Color.defaultContent, style: TextStyle = TextStyle.body, size: Dp = Dp.iconSize) {
    iconWithTextRow(text, modifier, color = color, style = style, content = {
        Image(
            painterResource(iconResId),
            null,
            Modifier.size(size),
            colorFilter = ColorFilter.tint(iconColor)
        )
    })
}

/**
 * The null content description marks the icon as decorative, so accessibility services read only
 * the text.
 */
@Composable
fun vectorIconWithText(text: String, icon: ImageVector, modifier: Modifier = Modifier, color: Color = Color.defaultContent, iconColor: Color = Color.defaultContent, style: TextStyle = TextStyle.body, size: Dp = Dp.iconSize) {
    iconWithTextRow(text, modifier, color = color, style = style, content = {
        Icon(
            icon,
            null,
            Modifier.size(size),
            iconColor
        )
    })
}

/**
 * With value "12" and unit "km", enabled gives "12" then "/km" and disabled gives "12" then "km";
 * a null unit shows no secondary text whatever enabled is.
 */
@Composable
fun iconWithValue(value: String, unit: String?, icon: ImageVector, modifier: Modifier = Modifier, enabled: Boolean = false, color: Color = Color.defaultContent, iconColor: Color = Color.defaultContent, style: TextStyle = TextStyle.body, unitStyle: TextStyle = TextStyle.bodySecondary, size: Dp = Dp.iconSize) {
    // When enabled, the unit is shown with a leading slash; it is drawn slightly faded
    iconWithTextRow(value, modifier, if (enabled && unit != null) "/" + unit else unit, color, style, color.copy(alpha = 0.8f), unitStyle, content = {
        Icon(
            icon,
            null,
            Modifier.size(size),
            iconColor
        )
    })
}

@Composable
fun redactableIconWithText(text: String, icon: ImageVector, redacted: Boolean, modifier: Modifier = Modifier, color: Color = Color.defaultContent, iconColor: Color = Color.defaultContent, style: TextStyle = TextStyle.body, size: Dp = Dp.iconSize) {
    // The same redacted flag reaches the text, so the icon and the text are hidden together.
    iconWithTextRow(text, modifier, color = color, style = style, redacted = redacted, content = {
        // Redacted entries show a fixed placeholder icon instead of the given one
        Icon(
            if (redacted) Icons.Filled.Circle else icon,
            null,
            Modifier.size(size),
            iconColor
        )
    })
}

/**
 * No color filter is applied, so the drawable keeps its own colors and color affects only the
 * text.
 */
@Composable
fun imageWithText(text: String, @DrawableRes iconResId: Int, modifier: Modifier = Modifier, color: Color = Color.defaultContent, style: TextStyle = TextStyle.body, size: Dp = Dp.iconSize) {
    iconWithTextRow(text, modifier, color = color, style = style, content = {
        Image(
            painterResource(iconResId),
            null,
            Modifier.size(size)
        )
    })
}

@Composable
private fun iconWithTextRow(text: String, modifier: Modifier = Modifier, secondaryText: String? = null, color: Color = Color.defaultContent, style: TextStyle = TextStyle.body, secondaryColor: Color = Color.defaultContent, secondaryStyle: TextStyle = TextStyle.bodySecondary, redacted: Boolean = false, content: @Composable () -> Unit) {
    // The 6 dp gap applies only between the graphic and the text block.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        // This inner row has no spacing, so the secondary text sits directly after the main text
        // and "12/km" reads as one value.
        Row(verticalAlignment = Alignment.CenterVertically) {
            redactableText(text, color = color, style = style, redacted = redacted)
            if (secondaryText != null) {
                redactableText(secondaryText, color = secondaryColor, style = secondaryStyle, redacted = redacted)
            }
        }
    }
}
