package app.torsavik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The personal-information rows' call form of [RedactableText]: redacted while [enabled]. (The icon rows name the
 * flag `redacted`, in IconWithTextJoins.kt; the modifier keeps the two signatures apart.)
 */
@Composable
fun redactableText(text: String, color: Color, style: TextStyle, enabled: Boolean, modifier: Modifier = Modifier) =
    RedactableText(text = text, modifier = modifier, contentColor = color, style = style, redact = enabled)
