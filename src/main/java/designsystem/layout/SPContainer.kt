package designsystem.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppShapes
import theme.cardBackground
import androidx.compose.ui.draw.clip

/** The design system's spacing steps. */
enum class SPSpacing(val size: Dp) {
    TWO(16.dp),
}

/** A card-coloured container padded by [spacing]. */
@Composable
fun SPContainer(modifier: Modifier, spacing: SPSpacing, content: @Composable () -> Unit) =
    Box(modifier.clip(AppShapes.card).background(Color.cardBackground).padding(spacing.size)) { content() }
