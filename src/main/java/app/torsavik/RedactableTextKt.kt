/*
 * Shows a string through Material3 Text and, when redact is true, turns it into a placeholder bar.
 * Three values animate separately toward their targets: the glyph color, the alpha of a black text
 * background (0 to 0.2), and the vertical scale (1 to 0.8). Toggling redact therefore cross-fades
 * instead of snapping.
 */
package app.torsavik

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RedactableText(
    text: String,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    alignment: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    redact: Boolean = false,
) {
    // While redacted, the text turns transparent and a translucent box is drawn behind it.
    val alpha by animateFloatAsState(
        targetValue = if (redact) 0.2f else 0f,
    )
    val color by animateColorAsState(
        targetValue = if (redact) Color.Transparent else contentColor,
    )
    // Only the vertical axis shrinks. Scale is a draw-time transform, so the measured size and
    // layout stay the same while redacted.
    val placeholder = modifier
        .scale(
            scaleX = 1f,
            scaleY = animateFloatAsState(
                targetValue = if (redact) 0.8f else 1f,
            ).value
        )
    // The background alpha goes into a copy of the style rather than a modifier, so the box covers
    // only the text's own span area. At alpha 0 it is invisible.
    Text(
        text = text,
        modifier = placeholder,
        color = color,
        textAlign = alignment,
        maxLines = maxLines,
        style = style.copy(
            background = Color.Black.copy(
                alpha = alpha
            )
        ),
    )
}
