/*
 * Renders text that, when redacted, animates three values at once: a background tint fades in, the
 * text colour changes and the line shrinks vertically to 80%.
 */
package app.ui.redactable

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

/**
 * Text that, while [redacted], animates to a tinted background and a vertically shrunk line.
 */
@Composable
fun RedactableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.h(),
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    redacted: Boolean = false,
) {
    // At alpha 0 the background is fully transparent, so unredacted text shows none.
    val alpha by animateFloatAsState(if (redacted) 0.2f else 0f, label = "")
    val redactedColor by animateColorAsState(if (redacted) Color.g() else color, label = "")
    // Scaling is drawn about the centre and leaves the layout size unchanged, so surrounding
    // content does not move.
    val scaleY by animateFloatAsState(if (redacted) 0.8f else 1f, label = "")

    Text(
        text = text,
        modifier = modifier.scale(scaleX = 1f, scaleY = scaleY),
        color = redactedColor,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style.copy(background = Color.d().copy(alpha = alpha)),
    )
}
