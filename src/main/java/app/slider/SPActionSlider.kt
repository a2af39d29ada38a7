/*
 * Draws a pill-shaped swipe-to-confirm control. The user drags a round thumb from the left end of
 * the track to the right end, and once it settles there the label switches to the completed text
 * and the callback fires after a short pause. SPActionSlider measures the track, builds two
 * anchors from that width and owns the AnchoredDraggableState. SliderBackground reads the same
 * state to paint a fill behind the thumb, while the two text views and DraggableControl react only
 * to the derived completed flag.
 */
package app.slider

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import theme.accent
import theme.accentTrack
import theme.iconSize
import theme.label
import theme.onAccent
import theme.spacingXs
import app.util.pxToDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun SPActionSlider(
    text: String,
    modifier: Modifier = Modifier,
    thumbModifier: Modifier = Modifier,
    completedText: String = text,
    activeTrackColor: Color = Color.accent,
    inactiveTrackColor: Color = Color.onAccent,
    sliderColor: Color = Color.accentTrack,
    enabled: Boolean = true,
    onThresholdReached: () -> Unit,
) {
    val localDensity = LocalDensity.current
    // One height sets the thumb's diameter, the track's corner radius and, through maxOffset, how
    // far the thumb can travel.
    val sliderHeight = 50.dp
    // Track width in pixels, written by onGloballyPositioned below; it stays 0 until the first
    // layout pass.
    var sliderWidth by remember {
        mutableIntStateOf(0)
    }
    // Furthest position the thumb can travel to
    val maxOffset = remember(sliderWidth) {
        // The thumb is a square of sliderHeight, so it travels the width minus its own size. For
        // example, a 1000 px track at density 2 gives a 100 px thumb and 900 px of travel; before
        // measurement the negative result is clamped to 0.
        max(sliderWidth - with(localDensity) { sliderHeight.toPx() }, 0f)
    }
    val anchors = remember(maxOffset) {
        // The rest anchor is at 0 and the far anchor at maxOffset; keying on maxOffset rebuilds
        // them whenever the measured width changes.
        DraggableAnchors {
            SliderAnchor.Start.value at 0f
            SliderAnchor.End.value at maxOffset
        }
    }
    // Keyed on anchors, so a width change creates a new state that starts again at 0f. Because the
    // positional threshold is the whole distance, a slow release short of the end settles back at
    // the start, while a release faster than 100 dp per second can settle on either anchor by its
    // direction.
    val anchoredDraggableState = remember(anchors) {
        AnchoredDraggableState(
            initialValue = 0f,
            anchors = anchors,
            positionalThreshold = { totalDistance -> totalDistance },
            velocityThreshold = { with(localDensity) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }
    val scope = rememberCoroutineScope()
    // The block runs again only when currentValue changes. On reaching the End anchor it launches
    // onThresholdReached 150 ms later, and completed becomes true at once, so the text swap and
    // thumb recolor start before the callback.
    val completed by remember(anchoredDraggableState.currentValue) {
        if (anchoredDraggableState.currentValue == SliderAnchor.End.value) {
            scope.launch {
                delay(150)
                onThresholdReached()
            }
        }
        mutableStateOf(anchoredDraggableState.currentValue == SliderAnchor.End.value)
    }

    // The whole track carries anchoredDraggable, so a drag anywhere on it moves the thumb. The
    // measured width feeds maxOffset, then anchors, then the state. When disabled, the track tint
    // drops from 0.3 to 0.1 alpha and dragging is turned off.
    Box(
        modifier =
            modifier
                .height(sliderHeight)
                .onGloballyPositioned { coordinates ->
                    sliderWidth = coordinates.size.width
                }
                .background(
                    color = sliderColor.copy(alpha = if (enabled) 0.3f else 0.1f),
                    shape = RoundedCornerShape(sliderHeight),
                )
                .offset {
                    IntOffset(x = 0, y = 0)
                }
                .anchoredDraggable(
                    state = anchoredDraggableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Box children draw in order, so the fill and then the thumb are painted over both labels.
        SliderTextView(
            completed = completed,
            text = text,
            modifier = Modifier.wrapContentSize().align(Alignment.Center),
        )

        SliderCompletedTextView(
            completed = completed,
            text = completedText,
            modifier = Modifier.wrapContentSize().align(Alignment.Center),
        )

        SliderBackground(
            size = sliderHeight,
            sliderColor = sliderColor,
            anchoredDraggableState = anchoredDraggableState,
        )

        DraggableControl(
            completed = completed,
            enabled = enabled,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            modifier =
                thumbModifier
                    .offset {
                        // The state's offset is a Float in pixels; it is rounded to place the
                        // thumb along the track.
                        IntOffset(anchoredDraggableState.offset.roundToInt(), 0)
                    }
                    .size(sliderHeight),
        )
    }
}

@Composable
private fun SliderBackground(
    size: Dp,
    sliderColor: Color,
    anchoredDraggableState: AnchoredDraggableState<Float>,
) {
    // The fill is invisible until the thumb is more than 3 px from the start, then its alpha
    // follows progress toward the End anchor. Its width grows with the thumb's offset, and only
    // its start side is rounded, so it trails behind the thumb.
    Spacer(
        modifier =
            Modifier
                .alpha(if (anchoredDraggableState.offset > 3f) anchoredDraggableState.progress else 0f)
                .background(
                    brush = Brush.linearGradient(listOf(sliderColor, sliderColor.copy(alpha = 0.1f))),
                    shape = RoundedCornerShape(topStart = size, bottomStart = size),
                )
                .width(pxToDp(anchoredDraggableState.offset + size.value / 2))
                .height(size),
    )
}

@Composable
private fun SliderTextView(
    completed: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The idle label fades out once completed. No enter transition is given, so
    // AnimatedVisibility's default enter is used if completed turns false again.
    AnimatedVisibility(
        visible = !completed,
        modifier = modifier,
        exit = fadeOut(),
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.onAccent,
            textAlign = TextAlign.Center,
            style = TextStyle.label,
        )
    }
}

@Composable
private fun SliderCompletedTextView(
    completed: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    // This label is shown only while completed is true, and it fades on both entry and exit,
    // taking the idle label's place in the center of the track.
    AnimatedVisibility(
        visible = completed,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.onAccent,
            textAlign = TextAlign.Center,
            style = TextStyle.label,
        )
    }
}

@Composable
private fun DraggableControl(
    completed: Boolean,
    enabled: Boolean,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    modifier: Modifier = Modifier,
) {
    // Completion swaps the two colors: the thumb fills with inactiveTrackColor and the icon is
    // tinted activeTrackColor. Before that, the active color is dimmed to 0.3 alpha when disabled.
    val backgroundColor =
        if (completed) {
            inactiveTrackColor
        } else {
            activeTrackColor.copy(alpha = if (enabled) 1f else 0.3f)
        }
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .background(backgroundColor, CircleShape)
                .border(Dp.spacingXs, backgroundColor, CircleShape)
                .padding(Dp.spacingXs),
    ) {
        // The arrow crossfades to a check as completed changes, and the tint swaps along with the
        // thumb's background.
        Crossfade(targetState = completed, label = "slider") { isChecked ->
            Icon(
                imageVector = if (isChecked) Icons.Rounded.Check else Icons.Rounded.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSize),
                tint = if (isChecked) activeTrackColor else inactiveTrackColor,
            )
        }
    }
}
