/*
 * Draws a centered text label in the button text style inside a Material 3 TextButton. The
 * overload without a color passes the theme's accent color to the overload that takes one. The
 * label's alpha follows the enabled flag.
 */
package app.spark.buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.accent
import theme.button

@Composable
public fun SparkTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Callers that need a color other than accent use the second overload directly.
    SparkTextButton(
        text = text,
        color = Color.accent,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
public fun SparkTextButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        Text(
            text = text,
            // Disabled buttons show the text at half opacity
            color = color.copy(alpha = if (enabled) 1.0F else 0.5F),
            textAlign = TextAlign.Center,
            style = TextStyle.button
        )
    }
}
