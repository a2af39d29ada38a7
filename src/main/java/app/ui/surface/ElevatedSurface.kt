package app.ui.surface

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How far a surface stands above the screen. */
enum class Elevation(val shadow: Dp) {
    TWO(2.dp),
}

/** A card-like surface with the given elevation's shadow. */
@Composable
fun ElevatedSurface(
    modifier: Modifier = Modifier,
    elevation: Elevation,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), shadowElevation = elevation.shadow, content = content)
