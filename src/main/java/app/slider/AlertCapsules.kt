/*
 * Builds a full-width capsule alert. spAlertCapsule passes its colour, modifier and onDismiss to
 * the private container, which draws the capsule surface. The container then calls the content
 * lambda with a padded modifier, and the icon-and-label row is laid out with it. Tapping the
 * capsule runs onDismiss, and with no callback the capsule does not react to clicks.
 */
package app.slider

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import labels.labelledIconRowWithIcons
import theme.AppShapes
import theme.capsuleContent
import theme.capsuleElevation

/**
 * Capsule-shaped surface, clickable only when [onClick] is set.
 * The content receives a modifier with 16dp/8dp inner padding.
 */
@Composable
private fun alertContainer(
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable (Modifier) -> Unit
) {
    // The click modifier sits after fillMaxWidth in the chain, so the tap area covers the whole
    // stretched width rather than only the content.
    Surface(
        // stretch to the available space
        modifier = modifier.fillMaxWidth().clickable(
            enabled = onClick != null,
            onClick = { onClick?.invoke() }
        ),
        shape = AppShapes.capsule,
        color = color
    ) {
        // A new Modifier carries the padding, so the caller's modifier applies to the surface
        // alone and never reaches the inner row.
        content(Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/**
 * Alert capsule: leading icon and label, with an optional trailing icon.
 */
@Composable
fun spAlertCapsule(
    leadingIcon: ImageVector,
    label: String,
    color: Color,
    modifier: Modifier = Modifier,
    textColor: Color = Color.capsuleContent,
    trailingIcon: ImageVector? = null,
    elevation: Dp = Dp.capsuleElevation,
    onDismiss: (() -> Unit)? = null
) {
    // onDismiss becomes the container's click callback, so passing null leaves the capsule
    // non-interactive.
    alertContainer(color, modifier, onDismiss) {
        // it is the padded modifier from the container; textColor is reused as the icon tint so
        // text and icons match.
        labelledIconRowWithIcons(
            label = label,
            modifier = it,
            startIcon = leadingIcon,
            endIcon = trailingIcon,
            textColor = textColor,
            iconTint = textColor,
            elevation = elevation
        )
    }
}
