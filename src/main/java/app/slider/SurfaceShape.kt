package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A surface's level under the name the map info gives it. */
typealias SurfaceShape = SurfaceVariant

@Composable
fun Surface(shape: SurfaceShape, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Surface(modifier = modifier, variant = shape, content = content)
