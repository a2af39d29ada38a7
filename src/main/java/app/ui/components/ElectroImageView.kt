/*
 * Three composables that draw an image inside a shape-clipped Surface, optionally dimmed by a
 * translucent overlay. They differ only in the image source: an animation from a resource id, a
 * static drawable painter, or a remote animation described by an Avatar. In each, the image and
 * the overlay share one `size`, so the overlay covers exactly the image's box.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.avatar2.Avatar
import app.avatar2.ElectroAnimationView
import app.avatar2.remoteElectroAnimationView
import theme.PricingColors
import theme.ElectroShapes
import theme.imageSize

@Composable
fun ElectroAnimatedImageWithSubIconView(
    resId: Int,
    modifier: Modifier = Modifier,
    shape: Shape = ElectroShapes.imageShape,
    size: Dp = Dp.imageSize,
    hasOverlay: Boolean = false,
) {
    // Material3 Surface clips its content to `shape`, so the shape applies to both the image and
    // the overlay.
    Surface(modifier = modifier, shape = shape) {
        // wrapContentSize lets this Box take its children's size, here both `size`, rather than
        // stretching to the Surface's constraints.
        Box(modifier = Modifier.wrapContentSize()) {
            ElectroAnimationView(resId, Modifier.size(size))
            if (hasOverlay) {
                // Declared after the image, so it draws on top; alpha 0.7 replaces the overlay
                // color's own alpha, leaving 30% of the image showing through.
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(PricingColors.overlay.copy(alpha = 0.7f))
                        .align(Alignment.Center)
                )
            }
        }
    }

}

@Composable
fun ElectroImageWithSubIconView(
    resId: Int,
    modifier: Modifier = Modifier,
    shape: Shape = ElectroShapes.imageShape,
    size: Dp = Dp.imageSize,
    hasOverlay: Boolean = false,
) {
    Surface(modifier = modifier, shape = shape) {
        Box(modifier = Modifier.wrapContentSize()) {
            // A null contentDescription makes accessibility services skip the image.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit
            )
            if (hasOverlay) {
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(PricingColors.overlay.copy(alpha = 0.7f))
                        .align(Alignment.Center)
                )
            }
        }
    }

}

@Composable
fun ElectroRemoteAnimatedImageWithSubIconView(
    remoteAnimation: Avatar,
    modifier: Modifier = Modifier,
    shape: Shape = ElectroShapes.imageShape,
    size: Dp = Dp.imageSize,
    hasOverlay: Boolean = false,
) {
    Surface(modifier = modifier, shape = shape) {
        Box(modifier = Modifier.wrapContentSize()) {
            // The Avatar goes straight to remoteElectroAnimationView, and the same sizing and
            // overlay rules apply as in the resource-based variant.
            remoteElectroAnimationView(remoteAnimation, Modifier.size(size))
            if (hasOverlay) {
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(PricingColors.overlay.copy(alpha = 0.7f))
                        .align(Alignment.Center)
                )
            }
        }
    }

}
