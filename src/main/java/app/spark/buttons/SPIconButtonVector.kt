package app.spark.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** An icon button drawing a vector icon in the given tint. */
@Composable
fun SPIconButton(
    icon: ImageVector,
    tint: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = SPIconButton(icon = rememberVectorPainter(icon), contentColor = tint, modifier = modifier, onClick = onClick)
