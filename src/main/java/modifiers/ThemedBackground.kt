package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.background

/** Fills behind the content with the theme's background colour. */
fun Modifier.themedBackground(): Modifier = background(Color.background)
