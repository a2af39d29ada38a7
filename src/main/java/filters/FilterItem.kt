/*
 * Draws one selectable filter entry as a row: a toggle button showing the given icon, followed by
 * a text label. Selection state comes from the caller through selected, and both the button's
 * change callback and a tap on the label call onSelected, so the caller must update selected for
 * the toggle to change.
 */
package filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPToggleButton
import theme.labelColor
import theme.labelStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun filterItem(
    label: String,
    selected: Boolean,
    icon: @Composable () -> Unit,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
) {
    // remember keeps this state across recompositions; it holds 0 until the first layout pass
    // reports a size.
    val measuredHeight = remember {
        mutableFloatStateOf(0f)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // The height is in pixels, not dp, and is rewritten each time the row is
                // positioned.
                measuredHeight.floatValue = it.size.height.toFloat()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        SPToggleButton(
            enabled = selected,
            onEnabledChange = onSelected,
            modifier = Modifier,
            content = { icon() }
        )

        // The label wraps to at most maxLines lines (2 by default), then ends with an ellipsis.
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable { onSelected() },
            color = Color.labelColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle.labelStyle,
            maxLines = maxLines
        )
    }
}
