/*
 * Swaps a composable's content for a flat tinted placeholder and fades between the two whenever
 * the redacted flag changes.
 */
package app.ui.redactable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shows [content], or a placeholder surface in [color] while [redacted].
 */
@Composable
fun RedactableView(
    redacted: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.2f),
    content: @Composable (modifier: Modifier) -> Unit,
) {
    Crossfade(
        targetState = redacted,
        label = "",
    ) {
        // Branches on the crossfaded state rather than on redacted, so the outgoing branch keeps
        // rendering while the fade runs.
        if (it) {
            Surface(
                modifier = modifier.fillMaxSize(),
                color = color,
            ) {}
        } else {
            content(modifier)
        }
    }
}
