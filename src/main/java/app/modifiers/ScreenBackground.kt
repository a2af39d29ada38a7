package app.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.surfaceBackground

/** Fills the screen behind its content with the screens' background colour. */
fun Modifier.screenBackground(): Modifier = background(Color.surfaceBackground)
