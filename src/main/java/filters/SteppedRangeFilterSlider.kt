/*
 * Shows a two-thumb slider whose positions are indices into a list of step values, plus one open
 * position at each end, and converts between an IntRange selection and those positions.
 * stepIndexRange maps the caller's selection to slider positions, which are kept in local state
 * that the thumbs move freely. Only when a drag finishes is the position mapped back through
 * rangeFromPosition and reported via onChanged. TickLabelRow draws one label per slider stop: the
 * start label, each step value, then the end label.
 */
package filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import theme.accent
import theme.caption
import theme.muted
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun SteppedRangeFilterSlider(
    selection: IntRange,
    defaultRange: IntRange,
    steps: ImmutableList<Int>,
    onChanged: (IntRange) -> Unit,
    startLabel: String,
    endLabel: String,
    startLabelColor: Color,
    endLabelColor: Color,
    colorForValue: @Composable (Int) -> Color?,
    modifier: Modifier = Modifier
) {
    // Held locally so dragging moves the thumbs without calling the caller on each move; remember
    // has no key, so later selection changes arrive only through the effect below.
    var position by remember { mutableStateOf(stepIndexRange(selection, defaultRange, steps)) }
    // Position 0 and steps.size + 1 stand for the open ends outside the listed steps.
    val allowedPositions = 0f..(steps.size + 1).toFloat()
    // Re-derives the position whenever the caller passes a different selection, overwriting any
    // local position left from an unfinished drag.
    LaunchedEffect(selection) {
        position = stepIndexRange(selection, defaultRange, steps)
    }

    val sliderColor = Color.muted
    val sliderTrackColor = Color.accent

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // steps = steps.size gives that many interior stops between 0 and steps.size + 1, so every
        // stop lands on a whole position; for example, three steps give stops 0, 1, 2, 3 and 4.
        RangeSlider(
            value = position,
            onValueChange = { position = it },
            modifier = Modifier.padding(horizontal = 15.dp),
            valueRange = allowedPositions,
            steps = steps.size,
            onValueChangeFinished = { onChanged(rangeFromPosition(position, steps, defaultRange)) },
            colors = SliderDefaults.colors(
                thumbColor = sliderTrackColor,
                activeTrackColor = sliderTrackColor,
                activeTickColor = sliderColor,
                inactiveTrackColor = sliderColor,
                inactiveTickColor = sliderTrackColor
            )
        )
        TickLabelRow(
            entryText = startLabel,
            tickLabels = steps.map { it.toString() }.toTypedArray(),
            endText = endLabel,
            entryLabelColor = startLabelColor,
            tickLabelsColor = steps.map { color ->
                val colorTick = colorForValue(color)
                // Steps for which colorForValue returns null use the thumb and track color.
                colorTick ?: sliderTrackColor
            }.toTypedArray(),
            endLabelColor = endLabelColor
        )
    }
}

@Composable
private fun TickLabelRow(
    entryText: String,
    tickLabels: Array<String>,
    endText: String,
    entryLabelColor: Color,
    tickLabelsColor: Array<Color>,
    endLabelColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights give each of the steps.size + 2 labels the same slot width, matching the
        // slider's evenly spaced stops.
        TickLabel(entryText, entryLabelColor, Modifier.fillMaxWidth().weight(1f))
        tickLabels.forEachIndexed { index, label ->
            TickLabel(label, tickLabelsColor[index], Modifier.fillMaxWidth().weight(1f))
        }
        TickLabel(endText, endLabelColor, Modifier.fillMaxWidth().weight(1f))
    }
}

@Composable
private fun TickLabel(text: String, color: Color, modifier: Modifier = Modifier) {
    // wrapContentWidth(unbounded = true) lets a label wider than its slot keep its full
    // single-line width, centered on the slot and spilling into its neighbors.
    Box(
        modifier = modifier.width(10.dp).wrapContentWidth(unbounded = true),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = TextStyle.caption
        )
    }
}

// Positions 1..steps.size map to the steps; unknown values fall back to the default bound,
// and for the upper end to the position just above all smaller steps.
private fun indexOfStep(value: Int, defaultValue: Int, countLess: Boolean, steps: List<Int>): Int {
    val zeroTeam = 0
    // A value found in steps wins, then the default bound; only if neither is listed does
    // countLess decide, for example steps [10, 20, 30] with end 25 count 2 smaller steps, giving
    // position 3.
    val endLessStartOf = steps.indexOf(value).takeIf { it != -1 }
        ?: steps.indexOf(defaultValue).takeIf { it != -1 }
        ?: return if (countLess) steps.count { x -> x < value } + 1 else zeroTeam
    return endLessStartOf + 1
}

private fun stepIndexRange(selection: IntRange, defaultRange: IntRange, steps: List<Int>): ClosedFloatingPointRange<Float> {
    val a = indexOfStep(selection.first, defaultRange.first, countLess = false, steps).toFloat()
    // With steps [10, 20, 30], selection 5..25 and default 0..100, this gives positions 0f..3f,
    // which rangeFromPosition maps back to 0..30.
    val b = indexOfStep(selection.endInclusive, defaultRange.last, countLess = true, steps).toFloat()
    return a..b
}

private fun valueForPosition(pos: Float, count: Boolean, steps: List<Int>, default: IntRange): Int {
    // Thumbs can rest between stops, so the position is rounded to the nearest index before
    // lookup.
    val step = pos.roundToInt()
    // Negative step values come back as 0; open-end positions yield a default bound, default.last
    // for the upper thumb and default.first for the lower.
    return if (step in 1..steps.size) max(0, steps[step - 1]) else if (count) default.last else default.first
}

fun rangeFromPosition(position: ClosedFloatingPointRange<Float>, steps: List<Int>, defaultRange: IntRange): IntRange {
    // With steps [10, 20, 30] and default 0..100, positions 1f..4f give 10..100.
    return IntRange(valueForPosition(position.start, false, steps, defaultRange), valueForPosition(position.endInclusive, true, steps, defaultRange))
}
