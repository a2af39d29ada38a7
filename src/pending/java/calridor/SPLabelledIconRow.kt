/*
 * Two overloads of a labelled row composable. Both hand layout to SPCalriDor, passing the label
 * settings along with leading and trailing composable slots. The first overload fills the trailing
 * slot with a value text whose color defaults to the label color. The second fills it with an
 * optional icon. In both, the same redacted flag goes to every redactable child, so the label,
 * icons and value are masked or shown together.
 */
package calridor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.ui.redactable.RedactableText
import app.ui.redactable.RedactableView
import app.ui.theme.body
import app.ui.theme.contentPrimary
import app.ui.theme.defaultIconSize
import app.ui.theme.defaultSpacing

/**
 * Row with weighted label and a trailing value text.
 */
@Composable
fun SPLabelledIconRow(
    label: String,
    trailingValue: String,
    modifier: Modifier = Modifier,
    redacted: Boolean = false,
    labelWeight: Float? = 1f,
    leadingIcon: Painter? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(Dp.defaultSpacing),
    labelColor: Color = Color.contentPrimary,
    valueColor: Color = labelColor,
    iconTint: Color = Color.contentPrimary,
    iconSize: Dp = Dp.defaultIconSize,
) {
    // Label, modifier, weight, color and arrangement are forwarded unchanged, so this overload
    // differs from the icon-only one only in what its trailing slot draws.
    SPCalriDor(
        label = label,
        modifier = modifier,
        redacted = redacted,
        labelWeight = labelWeight,
        labelColor = labelColor,
        horizontalArrangement = horizontalArrangement,
        leading = {
            if (leadingIcon != null) {
                // The leading slot draws something only when a painter is given; a null
                // leadingIcon leaves the slot empty. The size modifier goes to RedactableView, and
                // the Icon gets it back through `it`, so iconSize is set in one place.
                RedactableView(redacted, Modifier.size(iconSize)) {
                    Icon(
                        painter = leadingIcon,
                        contentDescription = "",
                        modifier = it,
                        tint = iconTint,
                    )
                }
            }
        },
        trailing = {
            RedactableText(
                text = trailingValue,
                textColor = valueColor,
                style = TextStyle.body.copy(fontWeight = FontWeight.e()),
                redacted = redacted,
            )
        },
    )
}


/**
 * Row with optional leading and trailing icons.
 */
@Composable
fun SPLabelledIconRow(
    label: String,
    modifier: Modifier = Modifier,
    redacted: Boolean = false,
    labelWeight: Float? = 1f,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(Dp.defaultSpacing),
    labelColor: Color = Color.contentPrimary,
    iconTint: Color = Color.contentPrimary,
    iconSize: Dp = Dp.defaultIconSize,
) {
    // If both leadingIcon and trailingIcon are null, both slots stay empty, and the row shows only
    // the label with the given weight and color.
    SPCalriDor(
        label = label,
        modifier = modifier,
        redacted = redacted,
        labelWeight = labelWeight,
        labelColor = labelColor,
        horizontalArrangement = horizontalArrangement,
        leading = {
            if (leadingIcon != null) {
                RedactableView(redacted, Modifier.size(iconSize)) {
                    Icon(
                        painter = leadingIcon,
                        contentDescription = "",
                        modifier = it,
                        tint = iconTint,
                    )
                }
            }
        },
        trailing = {
            if (trailingIcon != null) {
                // The trailing icon uses the same iconTint and iconSize as the leading one,
                // because this overload has no separate parameters for it.
                RedactableView(redacted, Modifier.size(iconSize)) {
                    Icon(
                        painter = trailingIcon,
                        contentDescription = "",
                        modifier = it,
                        tint = iconTint,
                    )
                }
            }
        },
    )
}
