/*
 * Returns a composable lambda that shows either a loading text or the real text, depending on the
 * Boolean it is called with. Both branches use the same style, start alignment and 80%-alpha text
 * colour, so switching between them keeps the look steady.
 */
package app.meldavan.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.torsavik.RedactableText as LoadingText
import theme.textColor
import theme.textStyle

// Shows a placeholder while loading, otherwise the text (empty when null)
internal fun placeholderTextContent(text: String?): @Composable (Boolean) -> Unit = { isLoading ->
    if (isLoading) {
        // A fixed string is passed because the caller's text is not used while loading.
        LoadingText(
            "Placeholder",
            style = TextStyle.textStyle,
            color = Color.textColor.copy(alpha = 0.8f),
            textAlign = TextAlign.Start,
            isLoading = true
        )
    } else {
        Text(
            text.orEmpty(),
            style = TextStyle.textStyle,
            color = Color.textColor.copy(alpha = 0.8f),
            textAlign = TextAlign.Start
        )
    }
}
