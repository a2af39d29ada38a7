/*
 * Masks content so that its top and bottom edges fade to transparent over length.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fades the content out towards its top and bottom edges, as over a scrolling list. */
fun Modifier.fadingEdges(length: Dp = 16.dp): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        // The content is drawn first into the offscreen layer, so the DstIn rectangles below scale
        // the content's alpha instead of the pixels behind it.
        drawContent()
        // The edge is capped at half the height so the two fades never overlap; for example, 48 px
        // on a 60 px tall view gives 30 px.
        val edge = length.toPx().coerceAtMost(size.height / 2)
        if (edge <= 0f) return@drawWithContent
        drawRect(
            brush = Brush.verticalGradient(0f to Color.Transparent, 1f to Color.Black, startY = 0f, endY = edge),
            blendMode = BlendMode.DstIn,
        )
        drawRect(
            brush = Brush.verticalGradient(0f to Color.Black, 1f to Color.Transparent, startY = size.height - edge, endY = size.height),
            blendMode = BlendMode.DstIn,
        )
    }
