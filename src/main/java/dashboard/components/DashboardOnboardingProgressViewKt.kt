/*
 * Shows onboarding progress as a dashboard item holding an animated ring and a status label.
 * DashboardOnboardingProgressView picks the item's trailing action and click target from the
 * status. Content sets the ring beside the text. ProgressRing turns progress into a fraction and
 * animates it from zero, then drawRing paints a faded full track and an arc over it. The ring
 * colour is chosen by progressColor from bands of the raw progress value.
 */
package dashboard.components

import onboarding.OnboardingProgress
import onboarding.OnboardingStatus
import theme.ThemeColors
import androidx.compose.animation.core.FastOutSlowInEasing
import app.resources2.ResourceIds
import design.ColorUtils
import design.DpUtils
import design.TextStyles
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DashboardOnboardingProgressView(
    onboardingProgress: OnboardingProgress,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    DashboardContentfulItem(
        actionType = if (onboardingProgress.status == OnboardingStatus.Complete) {
            // On Complete, a close icon is shown and it receives onClick; every other status
            // passes DashboardState.Success with no icon.
            DashboardState.Content {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = ColorUtils.foreground(Color),
                    modifier = Modifier.testTag("onboardingProgressCompleteCloseButton").clickable(onClick = onClick)
                )
            }
        } else {
            DashboardState.Success
        },
        false,
        modifier = modifier,
        // While the close button is shown, only the button reacts to clicks
        onClick = if (onboardingProgress.status == OnboardingStatus.Complete) ::doNothing else onClick,
    ) {
        Content(onboardingProgress)
    }
}

/**
 * A named function, so that it can be passed as a function reference in place of onClick.
 */
private fun doNothing() {
}

@Composable
private fun RowScope.Content(onboardingProgress: OnboardingProgress) {
    // With max fixed at 100, progress is read as a percentage, so 40 fills 40% of the ring.
    ProgressRing(
        progress = onboardingProgress.progress,
        max = 100,
        color = progressColor(onboardingProgress)
    )
    Text(
        text = when (onboardingProgress.status) {
            OnboardingStatus.Started -> stringResource(ResourceIds.onboardingStarted)
            OnboardingStatus.InProgress -> stringResource(ResourceIds.onboardingInProgress)
            OnboardingStatus.Almost -> stringResource(ResourceIds.onboardingAlmost)
            OnboardingStatus.Complete -> stringResource(ResourceIds.onboardingComplete)
        },
        color = ColorUtils.foreground(Color),
        style = TextStyles.body(TextStyle),
        modifier = Modifier.padding(start = 8.dp).weight(1f)
    )
}

@Composable
private fun ProgressRing(
    progress: Int,
    max: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    val stroke = Stroke(
        width = 24f,
        cap = StrokeCap.Round,
        join = StrokeJoin.Miter,
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Float division gives the target fraction, for example 40 / 100 = 0.4.
        val percent = progress.toFloat() / max
        // Keyed on progress, so a new value creates a fresh Animatable at 0. Because the effect
        // below is keyed on anim, the fill then replays from empty rather than moving on from the
        // old value.
        val anim = remember(progress) { Animatable(0f) }
        Text(
            text = "$progress%",
            color = ColorUtils.foreground(Color),
            style = TextStyles.body(TextStyle)
        )

        // Runs for 1500 ms; reading anim.value below recomposes on each frame, which yields a new
        // fraction to draw.
        LaunchedEffect(anim) {
            anim.animateTo(percent, animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing))
        }
        // Previews show the final progress without animating
        val fraction = if (LocalInspectionMode.current) percent else anim.value

        // The semantics report the final percent, not the animated fraction, so accessibility sees
        // the target value at once.
        Canvas(modifier = Modifier
            .progressSemantics(percent)
            .size(size = DpUtils.ringSize(Dp)),
            onDraw = remember(stroke, color, fraction) { { drawRing(stroke, color, fraction) } }
        )
    }
}

/**
 * The track circle is inset by half the stroke width so the stroke stays inside the canvas: with
 * width 24 the radius is half the canvas width minus 12.
 */
private fun DrawScope.drawRing(stroke: Stroke, color: Color, fraction: Float) {
    val strokeHalf = stroke.width / 2

    drawCircle(
        color = color.copy(alpha = 0.4f),
        radius = (size.width / 2f) - strokeHalf,
        style = stroke
    )
    // In Compose, 270° is twelve o'clock and angles run clockwise, so a fraction of 0.4 sweeps
    // 144° from the top.
    drawArc(
        startAngle = 270f,
        sweepAngle = 360f * fraction,
        color = color,
        stroke = stroke
    )
}

/**
 * Fits the arc in a square of the canvas height minus one stroke width, offset by half a stroke.
 * It lines up with the track circle, which is sized from the width, only because the canvas is
 * given a single square size.
 */
private fun DrawScope.drawArc(startAngle: Float, sweepAngle: Float, color: Color, stroke: Stroke) {
    val strokeHalf = stroke.width / 2
    val size = size.height - strokeHalf * 2f
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(strokeHalf, strokeHalf),
        size = Size(size, size),
        style = stroke
    )
}

/**
 * Bands use the raw progress, not the fraction: 25 gives the first colour and 26 the second. Any
 * value that falls outside 0..75, negatives included, gets the fourth.
 */
private fun progressColor(onboardingProgress: OnboardingProgress): Color {
    return when (onboardingProgress.progress) {
        in 0..25 -> ThemeColors.Default.firstColor()
        in 26..50 -> ThemeColors.Default.secondColor()
        in 51..75 -> ThemeColors.Default.thirdColor()
        else -> ThemeColors.Default.fourthColor()
    }
}
