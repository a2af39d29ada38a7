/*
 * Draws a vector icon inside a material3 IconButton that calls onClick when tapped.
 */
package app.spark.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon button showing [icon], with no content description. */
@Composable
fun SparkIconButton(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null description marks the icon as decorative, so the button has no spoken label of
        // its own.
        Icon(imageVector = icon, contentDescription = null)
    }
}
