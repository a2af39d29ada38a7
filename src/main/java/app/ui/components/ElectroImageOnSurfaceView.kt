/*
 * Shows an image loaded from a URL inside a rounded surface filled with a background color,
 * fitting the image within a fixed size.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.imageloading.JuicyImageLoader
import theme.SPColors
import theme.AppShapes
import theme.imageSize

@Composable
fun ElectroImageOnSurfaceView(iconUrl: String, modifier: Modifier = Modifier, tint: Modifier = Modifier, size: Dp = Dp.imageSize, background: Color = SPColors.surface) {
    Surface(
        modifier = modifier,
        shape = AppShapes.rounded,
        color = background,
    ) {
        // The tint parameter is a Modifier, not a color, and is applied to the inner image. The
        // size parameter sets the loader's outer bounds, and the surface around it takes the
        // rounded shape.
        JuicyImageLoader(
            data = iconUrl,
            modifier = Modifier.size(size),
            imageModifier = tint,
            contentScale = ContentScale.Fit,
        )
    }
}
