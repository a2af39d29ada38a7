/*
 * Lays out a label on the left and a value on the right in a single vertically centred row, with
 * optional icons. The string overload wraps its text as the value slot and delegates to the
 * drawable overload. That overload turns an optional resource id into a tinted trailing image and
 * delegates to the slot-based overload, which does all the layout.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.contentText
import theme.iconSize
import theme.labelStyle
import theme.labelText
import theme.valueStyle

/**
 * Items are placed in the order: leading icon, label, flexible gap, trailing icon, value. Every
 * caller must pass trailingIcon, even if it is null, while leadingIcon defaults to null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LabelledContentRow(
    label: String,
    trailingIcon: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    value: @Composable () -> Unit,
) {
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 6 dp gap are added together, so a null leading icon leaves the
            // label flush at the start.
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(modifier = Modifier.width(6.dp))
            }

            Text(text = label, color = Color.labelText, style = TextStyle.labelStyle)

            // Pushes the trailing icon and the value to the end of the row
            Spacer(modifier = Modifier.weight(1f))

            if (trailingIcon != null) {
                trailingIcon()
                Spacer(modifier = Modifier.width(6.dp))
            }

            value()
        }
    }
}

@Composable
fun LabelledContentRow(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = Color.contentText,
    value: @Composable () -> Unit,
) {
    // The trailing lambda passed here is never null, so the slot overload always adds its 6 dp
    // spacer before the value. When icon is null, that spacer is the only thing the slot adds.
    LabelledContentRow(
        label = label,
        trailingIcon = {
            if (icon != null) {
                // The image has no content description and is drawn at the theme icon size. Its
                // pixels are recoloured to iconTint.
                Image(
                    painterResource(icon),
                    null,
                    modifier = Modifier.size(Dp.iconSize),
                    colorFilter = ColorFilter.tint(iconTint),
                )
            }
        },
        modifier = modifier,
        value = value,
    )
}

/**
 * The value string is shown in the content colour using valueStyle with only its font weight
 * changed to bold.
 */
@Composable
fun LabelledContentRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = Color.contentText,
) {
    // No leading icon is passed, so the row starts with the label.
    LabelledContentRow(
        label = label,
        icon = icon,
        iconTint = iconTint,
        modifier = modifier,
    ) {
        Text(
            text = value,
            color = Color.contentText,
            style = TextStyle.valueStyle.copy(fontWeight = FontWeight.Bold),
        )
    }
}
