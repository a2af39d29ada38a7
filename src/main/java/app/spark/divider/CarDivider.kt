/*
 * Draws a horizontal divider line across its parent's width, in the theme's divider colour.
 */
package app.spark.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.DividerStyle
import theme.divider

/** A full-width divider line in the given style. */
@Composable
fun carDivider(style: DividerStyle, modifier: Modifier = Modifier) {
    // Only the style's thickness varies; the colour is always the theme's divider colour, and the
    // width fills whatever space the caller's modifier leaves.
    HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = style.thickness, color = Color.divider)
}
