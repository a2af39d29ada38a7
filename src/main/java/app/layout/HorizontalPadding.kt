package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** Padding of [padding] on the left and right only. */
fun horizontalPadding(padding: Dp): PaddingValues = PaddingValues(horizontal = padding)
