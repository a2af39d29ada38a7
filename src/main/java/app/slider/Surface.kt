/*
 * Wraps content in a Material surface with the app's surface shape. The background color is taken
 * from the chosen SurfaceLevel, which defaults to level one. The content is padded inside the
 * surface by the theme's padding.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface as MaterialSurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme.AppShapes
import theme.surfacePadding

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    color: SurfaceLevel = SurfaceLevel.ONE,
    content: @Composable () -> Unit,
) {
    MaterialSurface(
        modifier = modifier,
        shape = AppShapes.surface,
        color = color.backgroundColor,
    ) {
        // Padding is applied inside the surface, so it insets the content without shrinking the
        // colored background.
        Box(Modifier.padding(Dp.surfacePadding)) { content() }
    }
}
