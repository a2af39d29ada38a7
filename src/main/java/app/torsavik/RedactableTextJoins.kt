package app.torsavik

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The personal-information rows' call form of [RedactableText]: redacted while [enabled]. */
@Composable
fun redactableText(text: String, color: Color, style: TextStyle, enabled: Boolean) =
    RedactableText(text = text, contentColor = color, style = style, redact = enabled)
