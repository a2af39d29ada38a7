/*
 * Wraps composable content in a rounded, tinted and padded box, and builds on that box a column
 * variant that can set a title row above the content, with an optional header pushed to the row's
 * far end. Both take their default colours and sizes from the theme.
 */
package app.torsavik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.defaultCornerRadius
import theme.defaultPadding
import theme.defaultSpacing
import theme.groupBackground
import theme.textPrimary

@Composable
fun GroupedContentBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.groupBackground,
    cornerRadius: Dp = Dp.defaultCornerRadius,
    contentPadding: PaddingValues = PaddingValues(Dp.defaultPadding),
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    // Modifier order matters here: the caller's modifier comes first, clip comes before background
    // so the colour is cut to the rounded corners, and padding comes last so the inset lies inside
    // the coloured area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .padding(contentPadding),
        contentAlignment = contentAlignment
    ) {
        content()
    }
}

@Composable
fun TitledGroupedContentColumn(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    title: String? = null,
    header: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // fillMaxWidth is appended after the caller's modifier, so with fillWidth false the caller's
    // modifier alone decides the box's width.
    val columnModifier = if (fillWidth) modifier.fillMaxWidth() else modifier
    GroupedContentBox(modifier = columnModifier) {
        // Without a title the content is shown on its own, with no title row.
        if (title == null) {
            // The header is only placed in the title row, so it is not drawn at all when title is
            // null.
            content()
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dp.defaultSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = title, color = Color.textPrimary, style = TextStyle.body)
                    // The weighted spacer takes all the width left over in the row, which keeps
                    // the title at the start and pushes the header to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    header?.invoke()
                }
                // The content sits below the title row, separated from it by the theme's default
                // spacing.
                content()
            }
        }
    }
}
