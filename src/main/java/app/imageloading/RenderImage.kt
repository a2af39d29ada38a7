package app.imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A remote image, scaled into its bounds. */
@Composable
fun renderImage(url: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale)
