package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** Fills the element's bounds with [brush]. */
fun Modifier.brushBackground(brush: Brush): Modifier = background(brush)
