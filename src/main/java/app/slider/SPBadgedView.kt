package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import theme.badgeBackgroundColor
import theme.badgeIconColor
import theme.defaultBadgeSize

/**
 * Shows [content] with a round icon badge placed at [alignment].
 * [modifier] applies to the badge, not to the outer container.
 */
@Composable
fun SPBadgedView(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    badgeSize: Dp = Dp.defaultBadgeSize,
    iconColor: Color = Color.badgeIconColor,
    backgroundColor: Color = Color.badgeBackgroundColor,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    // Content and badge share one alignment, so the offsets below only push the badge outward from
    // whichever edge both sit on.
    Box(contentAlignment = alignment) {
        // Content is emitted first so the badge draws on top of it.
        content()
        Box(
            modifier = modifier
                .offset(x = horizontalOffset(badgeSize, alignment), y = verticalOffset(badgeSize, alignment))
                .size(badgeSize)
                .background(backgroundColor, CircleShape)
                .clip(CircleShape)
        ) {
            // The icon is 80% of the badge, e.g. a 20.dp badge holds a 16.dp icon, leaving a rim
            // of background.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(0.8f * badgeSize)
                    .align(Alignment.Center),
                tint = iconColor
            )
        }
    }
}

// Pushes the badge a quarter of its size outward from the start or end edge.
private fun horizontalOffset(size: Dp, alignment: Alignment): Dp =
    when (alignment) {
        // A 16.dp badge moves 4.dp past the edge; the Center column and custom alignments stay at
        // 0.
        Alignment.TopStart, Alignment.BottomStart, Alignment.CenterStart -> -(size / 4)
        Alignment.TopEnd, Alignment.BottomEnd, Alignment.CenterEnd -> size / 4
        else -> 0.dp
    }

// Pushes the badge a quarter of its size outward from the top or bottom edge.
private fun verticalOffset(size: Dp, alignment: Alignment): Dp =
    when (alignment) {
        // Negative y lifts top badges above the content; Center row alignments get no vertical
        // shift.
        Alignment.TopStart, Alignment.TopEnd, Alignment.TopCenter -> -(size / 4)
        Alignment.BottomStart, Alignment.BottomEnd, Alignment.BottomCenter -> size / 4
        else -> 0.dp
    }
