/*
 * Draws a vertical dashed line as thick as the canvas is wide, with 10px dashes and 10px gaps
 * starting at phase zero.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun VerticalDashedLine(
    color: Color,
    modifier: Modifier = Modifier
) {
    val phase = 0f
    val intervals = floatArrayOf(10f, 10f)
    val pathEffect = PathEffect.dashPathEffect(intervals, phase)

    Canvas(modifier = modifier) {
        drawDashedLine(color, pathEffect)
    }
}

private fun DrawScope.drawDashedLine(color: Color, pathEffect: PathEffect) {
    val strokeWidth = size.width
    // Centring the stroke at half the width keeps it inside the canvas; a 4px-wide canvas draws at
    // x = 2 with a 4px stroke.
    val verticalOffset = strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(verticalOffset, 0f),
        end = Offset(verticalOffset, size.height),
        strokeWidth = strokeWidth,
        pathEffect = pathEffect
    )
}
