/*
 * Draws a row-scoped placeholder item: an icon followed by a column with a centred title and
 * subtitle. The single enabled flag controls two things: whether the icon and both texts are
 * redacted, and whether the icon is sized as a square or only by width.
 */
package dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.torsavik.RedactableText
import app.ui.redactable.RedactableView
import theme.iconSize
import theme.subtitleColor
import theme.subtitleStyle
import theme.titleColor
import theme.titleStyle

@Composable
fun RowScope.DashboardEmptyItemView(
    icon: Int,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    val iconSize = Dp.iconSize
    // When enabled, the icon is forced into an iconSize square. Otherwise only its width is fixed
    // and the height is left to the image's own measurement under ContentScale.Fit.
    val iconModifier: Modifier =
        if (enabled) {
            Modifier
                .size(iconSize)
        } else {
            Modifier
                .width(iconSize)
        }
    RedactableView(enabled, iconModifier) {
        // No content description is given, so accessibility services get no label for the icon.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
    // weight(1f) is available because the function extends RowScope, so the text column takes all
    // the row width left after the icon.
    Column(
        modifier =
            Modifier
                .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both texts receive enabled as their redact flag, so they are redacted together with the
        // icon.
        RedactableText(
            text = title,
            contentColor = Color.titleColor,
            style = TextStyle.titleStyle,
            redact = enabled,
        )
        RedactableText(
            text = subtitle,
            contentColor = Color.subtitleColor,
            style = TextStyle.subtitleStyle,
            redact = enabled,
        )
    }
}
