package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import app.imageloading.JuicyImageLoader

/**
 * The image at [url], fitted into [modifier]'s bounds and drawn at [alpha].
 */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier, alpha: Float = 1f) {
    JuicyImageLoader(
        data = url,
        modifier = modifier,
        imageModifier = Modifier.alpha(alpha),
        contentScale = ContentScale.Fit,
    )
}
