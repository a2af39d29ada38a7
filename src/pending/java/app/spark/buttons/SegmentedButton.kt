/*
 * Draws a single-choice row of segmented buttons, one per entry in options.labels, and marks the
 * segment at selectedIndex as selected. A click only reports that segment's index through
 * onSelection. The caller must pass the new index back as selectedIndex for the selection to move.
 * An index outside the labels leaves every segment unselected.
 */
package app.spark.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.accent
import theme.button
import theme.strokeWidth

@Composable
fun SegmentedButton(
    options: RenneLioSessionVariantDescriptor,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onSelection: (Int) -> Unit,
) {
    // Neighboring segments overlap by the stroke width, which is also each border's width, so a
    // shared edge draws as one line.
    SingleChoiceSegmentedButtonRow(modifier = modifier, space = Dp.strokeWidth) {
        options.labels
            .forEachIndexed { index, label ->
                SegmentedButton(
                    selected = index == selectedIndex,
                    onClick = {
                        onSelection(index)
                    },
                    shape = SegmentedButtonDefaults.itemShape(index, options.labels.size),
                    colors = SparkSegmentedButtonDefaults.colors(),
                    border = BorderStroke(Dp.strokeWidth, Color.accent),
                    icon = {},
                    label = { Text(text = label, style = TextStyle.button) },
                )
            }
    }
}
