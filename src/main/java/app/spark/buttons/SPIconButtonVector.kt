package app.spark.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import theme.defaultIconSize

/** An icon button drawing a vector icon in the given tint. */
@Composable
fun SPIconButton(
    icon: ImageVector,
    tint: Color,
    modifier: Modifier = Modifier,
    size: Dp = Dp.defaultIconSize,
    onClick: () -> Unit,
) = SPIconButton(icon = rememberVectorPainter(icon), contentColor = tint, modifier = modifier, iconSize = size, onClick = onClick)

/** The vector icon button, under the argument name imageVector. */
@Composable
fun SPIconButton(
    imageVector: ImageVector,
    tint: Color,
    size: Dp = Dp.defaultIconSize,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = SPIconButton(icon = imageVector, tint = tint, modifier = modifier, size = size, onClick = onClick)
