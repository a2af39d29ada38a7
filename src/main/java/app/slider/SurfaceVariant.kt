package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color

/** A surface's level under the name the My EVs pages give it. */
enum class SurfaceVariant(val level: SurfaceLevel) {
    ONE(SurfaceLevel.ONE),
    TWO(SurfaceLevel.TWO),
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    variant: SurfaceVariant,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, color = variant.level, content = content)

/** An alert capsule with an icon and a text that does something when tapped. */
@Composable
fun spAlertCapsule(
    icon: ImageVector,
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) = spAlertCapsule(leadingIcon = icon, label = text, color = color, modifier = onClick?.let { modifier.clickable(onClick = it) } ?: modifier)

/** A card: the surface at the variant's level. */
@Composable
fun spCard(
    modifier: Modifier = Modifier,
    variant: SurfaceVariant,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, variant = variant, content = content)
