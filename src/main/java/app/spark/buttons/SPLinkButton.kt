/*
 * Shows a text button in the theme's link color by delegating to SparkTextButton and passing every
 * other argument through unchanged.
 */
package app.spark.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.linkTextColor

@Composable
fun SPLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    SparkTextButton(
        text = text,
        color = Color.linkTextColor,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}
