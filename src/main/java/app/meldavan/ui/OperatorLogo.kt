/*
 * Draws a fixed-size rounded logo tile that shows either a remote image or a bold text label. When
 * name is non-null, it is passed as the URL to RemoteImage. When only imageUrl is present, it is
 * shown as text. showPlaceholder fades the image out through an animated opacity and hides the
 * text at once.
 */
package app.meldavan.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import images.RemoteImage
import theme.PricingColors
import theme.AppShapes
import theme.logoSize
import theme.logoText

@Composable
fun OperatorLogo(
    name: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    showPlaceholder: Boolean = false
) {
    // Animates toward 0 when showPlaceholder is true and toward 1 otherwise, so the image fades
    // rather than vanishing; the text branch does not use this value.
    val opacity by animateFloatAsState(if (showPlaceholder) 0f else 1f, label = "opacity")

    // The caller's modifier comes first, so its constraints bound the 180 by 50 dp size set after
    // it. Padding follows background, so the colour fills the whole tile and only the content is
    // inset.
    Box(
        modifier = modifier
            .width(180.dp)
            .height(50.dp)
            .clip(AppShapes.rounded)
            .background(color = PricingColors.background)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Branch order gives name priority over imageUrl. If both are null, only the empty
        // background tile is drawn.
        when {
            name != null -> {
                RemoteImage(
                    url = name,
                    modifier = Modifier
                        .size(Dp.logoSize)
                        .alpha(opacity),
                    alpha = opacity
                )
            }
            // Reached only when name is null, so a non-null name always hides this text even if
            // imageUrl is set.
            imageUrl != null && !showPlaceholder -> {
                Text(
                    text = imageUrl,
                    color = Color.Black,
                    style = TextStyle.logoText.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
