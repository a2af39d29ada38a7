package app.spark.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import theme.Spacing
import theme.buttonPadding

/**
 * Represents a stateless ToggleButton that displays content
 *
 * @param checked whether the button is active or not
 * @param onClick callback to invoke when the button is clicked
 * @param modifier an optional [Modifier] for this button
 * @param enabled whether or not the button should accept user interaction
 * @param shape [Shape] of the button, also used by the border if it is present
 * @param colors [ButtonColors] that will determine the colors of the button
 * @param border the border to draw around the button
 * @param content content to display inside the button
 */
@Composable
fun SPToggleButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = Spacing.full,
    colors: ButtonColors = SPButtonDefaults.pressedColors(checked),
    border: BorderStroke? = SPButtonDefaults.border(checked),
    content: @Composable RowScope.() -> Unit
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = colors,
    border = border,
    contentPadding = PaddingValues(Dp.buttonPadding),
) { content() }
