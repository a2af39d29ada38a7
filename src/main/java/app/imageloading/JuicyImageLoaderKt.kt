/*
 * Draws a remote image with Coil inside a box, showing a progress indicator while loading, an
 * error icon on failure and the image otherwise. The box checks its constraints first: with zero
 * width or height no request is built and only a warning is logged. applyTransformation adds the
 * optional transformation to the builder before the request is built.
 */
package app.imageloading

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.slider.ProgressIndicator
import theme.errorIconSize
import theme.errorIconTint
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.transform.Transformation

@Composable
fun JuicyImageLoader(
  data: String,
  modifier: Modifier = Modifier,
  loadingModifier: Modifier = Modifier,
  imageModifier: Modifier? = null,
  showLoading: Boolean = true,
  contentDescription: String? = null,
  contentScale: ContentScale = ContentScale.Crop,
  size: Int = 100,
  tint: Color? = null,
  transformation: Transformation? = null,
  alpha: Float = 1.0F,
) {
  BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
    if (maxWidth > 0.dp && maxHeight > 0.dp) {
      // Coil is asked for size pixels on each side, 100 by 100 by default, whatever the box
      // measures.
      val imageRequest = applyTransformation(
        ImageRequest.Builder(LocalContext.current).data(data).size(size), transformation
      ).build()
      SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = imageModifier ?: modifier,
        contentScale = contentScale,
        colorFilter = tint?.let { ColorFilter.tint(it) },
      ) {
        // Loading and Error get their own slots; any other state draws the image with alpha.
        when (painter.state) {
          is AsyncImagePainter.State.Loading -> {
            // With showLoading false, nothing is drawn while loading.
            if (showLoading) ProgressIndicator(loadingModifier)
          }
          is AsyncImagePainter.State.Error -> {
            Icon(
              imageVector = Icons.Default.Error,
              contentDescription = null,
              modifier = Modifier.size(Dp.errorIconSize),
              tint = Color.errorIconTint
            )
          }
          else -> SubcomposeAsyncImageContent(alpha = alpha)
        }
      }
    } else {
      android.util.Log.w(
        "ElectricJuice",
        "Trying to load an image with a width or height of zero or less - ignore"
      )
    }
  }
}

fun applyTransformation(builder: ImageRequest.Builder, transformation: Transformation?) =
  transformation?.let { builder.transformations(it) } ?: builder
