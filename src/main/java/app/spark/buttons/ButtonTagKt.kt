/*
 * Draws a small pill-shaped tag with a leading icon and a label by wrapping LabelledIconRow in a
 * modifier chain of offset, clip, background and padding.
 */
package app.spark.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import calridor.LabelledIconRow
import theme.onTagBackground
import theme.tagBackground

/**
 * Clip comes before background so the fill gets 8.dp rounded corners; padding follows it, so the
 * 8.dp by 2.dp inset stays inside the fill. The default offset of 4.dp draws the tag at x +4.dp, y
 * -4.dp.
 */
@Composable
fun ButtonTag(
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.tagBackground,
    contentColor: Color = Color.onTagBackground,
    offset: Dp = 4.dp
) = LabelledIconRow(
    label = text,
    // Shifts the tag right and up by the given offset
    modifier = modifier
        .offset(x = offset, y = -offset)
        .clip(RoundedCornerShape(8.dp))
        .background(backgroundColor)
        .padding(
            horizontal = 8.dp,
            vertical = 2.dp
        ),
    contentDescription = null,
    leadingIcon = icon,
    color = contentColor
)
