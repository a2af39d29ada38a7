package app.torsavik

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.defaultContent

// The location detail's calls of the icon-with-text rows and the redactable text, under their names here.

@Composable
fun IconWithText(text: String, @DrawableRes icon: Int) = iconWithTextResource(text, icon)

@Composable
fun IconWithText(
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    color: Color = Color.defaultContent,
    iconColor: Color = Color.defaultContent,
) = vectorIconWithText(text, icon, modifier, color, iconColor)

@Composable
internal fun redactableText(text: String, color: Color, style: TextStyle, redacted: Boolean) =
    RedactableText(text, contentColor = color, style = style, redact = redacted)

/** The text hidden behind a placeholder bar while [isLoading]. */
@Composable
fun RedactableText(
    text: String,
    color: Color,
    style: TextStyle,
    textAlign: TextAlign,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) = RedactableText(text, modifier, contentColor = color, style = style, alignment = textAlign, redact = isLoading)
