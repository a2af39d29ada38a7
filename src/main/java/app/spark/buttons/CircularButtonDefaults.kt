package app.spark.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import theme.actionIconContent

/**
 * The circular button's colours, which the map buttons copy with their own container colour: the icon
 * takes the action icons' colour, as the primary content colour is as light as those containers.
 */
object CircularButtonDefaults {
    fun colors(): ButtonColors = SPButtonDefaults.buttonColors().copy(contentColor = Color.actionIconContent)
}

/** [SPCircularButton] with a vector icon, as the map buttons call it. */
@Composable
fun SPCircularButton(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    colors: ButtonColors = SPButtonDefaults.buttonColors(),
    contentDescription: String = "",
    dimensions: ButtonDimensions = ButtonDimensions.Medium(),
    onClick: () -> Unit,
) = SPCircularButton(
    icon = rememberVectorPainter(icon),
    modifier = modifier,
    colors = colors,
    contentDescription = contentDescription,
    dimensions = dimensions,
    onClick = onClick,
)
