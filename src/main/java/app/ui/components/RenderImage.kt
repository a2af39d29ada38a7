package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import app.imageloading.JuicyImageLoader
import theme.iconSize

/** The image at [url], loaded through the app's image loader at [size]. */
@Composable
fun renderImage(url: String, modifier: Modifier = Modifier, size: Dp = Dp.iconSize) {
    JuicyImageLoader(
        data = url,
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit,
    )
}
