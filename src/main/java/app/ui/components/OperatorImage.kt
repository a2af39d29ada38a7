/*
 * Draws a drawable resource inside a size-by-size box, Dp.imageSize unless given, with no content
 * description.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import theme.imageSize

/** A drawable shown at [size], fitted inside it (an operator's or account's icon). */
@Composable
fun ElectroImageView(@DrawableRes resId: Int, modifier: Modifier = Modifier, size: Dp = Dp.imageSize) {
    // ContentScale.Fit keeps the aspect ratio, so a non-square drawable is letterboxed, not
    // cropped or stretched.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit,
    )
}
