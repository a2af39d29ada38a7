/*
 * Draws one legend entry as a column of an icon, a title and an optional subtitle, centred
 * horizontally and spaced 4 dp apart. The caller's modifier, such as a row weight, sizes the
 * column. The icon width defaults to the theme icon size.
 */
package app.zenvazo.mapinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.iconSize
import theme.itemSubtitle
import theme.itemTitle
import theme.textPrimary
import theme.textSecondary

@Composable
fun MapInfoLegendItem(
    @DrawableRes icon: Int,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    iconWidth: Dp = Dp.iconSize
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description treats the icon as decorative, so the title text carries the
        // entry's meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.width(iconWidth)
        )

        // The title wraps to at most two centred lines. No overflow is set, so longer text is cut
        // off after the second line without an ellipsis.
        Text(
            text = title,
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle.itemTitle
        )

        // This skips empty or whitespace-only subtitles, such as "  ", so no extra line or 4 dp
        // gap is added.
        if (subtitle.isNotBlank()) {
            // The subtitle is held to a single line and ends with an ellipsis when it is too long
            // for the column.
            Text(
                subtitle,
                color = Color.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.itemSubtitle
            )
        }
    }
}
