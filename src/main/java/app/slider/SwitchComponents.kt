/*
 * Draws a Material 3 switch over a custom track painted behind it. The checked state picks the
 * brush. A drawing lambda built from that brush is remembered, keyed on the brush, so it is
 * rebuilt only when the brush changes. drawBehind then paints it before the Switch's own content.
 * Colours default to SPSwitchDefaults but can be replaced by the caller.
 */
package app.slider

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import theme.checkedSwitchTrack

/**
 * Switch with a subtle track gradient drawn behind it.
 */
@Composable
fun spSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SPSwitchDefaults.colors()
) {
    // Checked: themed track brush; unchecked: gradient of faded copies of the track colour
    val trackColor = if (checked) {
        Brush.checkedSwitchTrack
    } else {
        // The gradient runs left to right from 20% to 10% alpha of colors.uncheckedTrackColor, so
        // custom colors passed in also change the unchecked track.
        Brush.horizontalGradient(
            listOf(
                colors.uncheckedTrackColor.copy(alpha = 0.2f),
                colors.uncheckedTrackColor.copy(alpha = 0.1f)
            )
        )
    }

    val drawTrack = remember(trackColor) {
        { scope: DrawScope ->
            with(scope) {
                // The track spans the full width of the switch's drawn bounds.
                val width = size.width
                // Example: for a 48dp-tall switch the track is 31dp tall and its top sits at (48 -
                // 31) / 2 = 8.5dp; the corner radius of 15.5dp makes both ends fully round.
                val height = size.height - 17.dp.toPx()
                // Vertically centred rounded track, 17dp shorter than the switch
                drawRoundRect(
                    brush = trackColor,
                    topLeft = Offset(
                        0.dp.toPx(),
                        (size.height - height) / 2
                    ),
                    size = Size(width, height),
                    cornerRadius = CornerRadius(height / 2)
                )
            }
        }
    }

    // drawBehind is chained after the caller's modifier, so the track is drawn within the bounds
    // left once that modifier is applied.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.drawBehind(drawTrack),
        enabled = enabled,
        colors = colors
    )
}
