/*
 * Shows a circular spinner with themed color and stroke width. The spinner is sized by the size
 * argument, which defaults to the theme size. It is centered in a Box that receives the caller's
 * modifier, so the Box can be larger than the spinner.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.progressIndicator
import theme.progressIndicatorSize
import theme.progressStrokeWidth

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    size: Dp = Dp.progressIndicatorSize,
) {
    Box(modifier = modifier) {
        // Modifier.size fixes the spinner's diameter regardless of how large the outer Box is.
        CircularProgressIndicator(
            modifier = Modifier.size(size).align(Alignment.Center),
            color = Color.progressIndicator,
            strokeWidth = Dp.progressStrokeWidth,
        )
    }
}
