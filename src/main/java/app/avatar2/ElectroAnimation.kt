/*
 * Plays Lottie animations from three kinds of source: a raw resource, a remote URL, or one of a
 * few AnimationType values. All three public entry points pass their source as a
 * LottieCompositionSpec to the private electroAnimationContent. That function loads the
 * composition and animates its progress for the requested iterations. It hands that progress to
 * LottieAnimation and reports start and end through LaunchedEffect callbacks. In inspection mode
 * it draws a fixed placeholder image instead.
 */
package app.avatar2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import navigation.AnimationType
import theme.previewBackground

// MARK: - ElectroAnimationView

@Composable
fun ElectroAnimationView(
    animation: Int,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loopMode: Int = LottieConstants.IterateForever,
    clearsAfterStop: Boolean = false,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {},
) {
    // Only the resource id is converted, to LottieCompositionSpec.RawRes; every other argument
    // passes through unchanged.
    electroAnimationContent(
        animation = LottieCompositionSpec.RawRes(animation),
        modifier = modifier,
        alignment = alignment,
        loopMode = loopMode,
        clearsAfterStop = clearsAfterStop,
        onStart = onStart,
        onEnd = onEnd
    )
}

/**
 * Loads the composition from remoteAnimation.url through LottieCompositionSpec.Url, so nothing is
 * drawn and onStart is not called until that load succeeds.
 */
@Composable
fun remoteElectroAnimationView(
    remoteAnimation: RemoteAnimation,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loopMode: Int = LottieConstants.IterateForever,
    clearsAfterStop: Boolean = false,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) = electroAnimationContent(
    animation = LottieCompositionSpec.Url(remoteAnimation.url),
    modifier = modifier,
    alignment = alignment,
    loopMode = loopMode,
    clearsAfterStop = clearsAfterStop,
    onStart = onStart,
    onEnd = onEnd
)

/**
 * Alignment and clearsAfterStop are not forwarded, so these animations always use Alignment.Center
 * and never reverse on repeat.
 */
@Composable
fun juicyAnimation(
    juicyAnimationType: AnimationType,
    modifier: Modifier = Modifier,
    loopMode: Int = LottieConstants.IterateForever,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // Any other AnimationType value returns early and draws nothing.
    val resId = when (juicyAnimationType) {
        // The three supported types each map to one raw resource.
        AnimationType.ORDER_CARD_SUCCESS -> R.raw.order_card_success
        AnimationType.PAYMENT_SUCCESS -> R.raw.payment_success
        AnimationType.GENERIC_SUCCESS -> R.raw.generic_success
        else -> return
    }
    ElectroAnimationView(
        animation = resId,
        modifier = modifier,
        loopMode = loopMode,
        onStart = onStart,
        onEnd = onEnd
    )
}

@Composable
private fun electroAnimationContent(
    animation: LottieCompositionSpec,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    loopMode: Int = LottieConstants.IterateForever,
    clearsAfterStop: Boolean = false,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {},
) {
    // composition stays null while the spec is loading, which is why both callbacks below check it
    // before firing.
    val composition by rememberLottieComposition(animation)

    // This progress repeats with loopMode and drives the LottieAnimation below.
    val animationState = animateLottieCompositionAsState(
        composition,
        iterations = loopMode,
        reverseOnRepeat = clearsAfterStop
    )
    // The state object is kept as well as the delegated progress because isAtEnd is read from it
    // for the onEnd effect.
    val progress by animationState

    // Previews show a static placeholder instead of the animation
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.background(Color.previewBackground),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the placeholder as decorative for accessibility.
            Image(painter = painterResource(R.drawable.animation_placeholder), contentDescription = null)
        }
    }else{
        // LottieAnimation draws the progress read above.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            alignment = alignment
        )
        // onStart fires once the composition has loaded; onEnd fires once all iterations finish.
        LaunchedEffect(composition) { if (composition != null) onStart() }
        // Keyed on isAtEnd, so the effect restarts only when that flag changes, and onEnd runs
        // only on a change to true.
        LaunchedEffect(animationState.isAtEnd) {
            if (composition != null && animationState.isAtEnd) onEnd()
        }
    }
}
