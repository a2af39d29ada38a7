package app.avatar2

import androidx.compose.runtime.Composable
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
