package app.avatar2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import com.airbnb.lottie.compose.LottieConstants

/**
 * An [Avatar]'s animation. The code gives no address for the avatars' remote animations, so each
 * shows the placeholder animation.
 */
@Composable
fun remoteElectroAnimationView(
    iconName: Avatar,
    modifier: Modifier = Modifier,
    iterations: Int = LottieConstants.IterateForever,
) = ElectroAnimationView(animation = R.raw.electro_animation, modifier = modifier, loopMode = iterations)

/** An [Avatar]'s animation played [iterations] times, [onAnimationEnd] once it ends: the placeholder animation too. */
@Composable
fun electroAnimationContent(
    iconName: Avatar,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    iterations: Int = LottieConstants.IterateForever,
    onAnimationEnd: () -> Unit = {},
) = ElectroAnimationView(R.raw.electro_animation, modifier, alignment, loopMode = iterations, onEnd = onAnimationEnd)
