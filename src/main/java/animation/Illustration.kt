package animation

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.avatar2.ElectroAnimationView
import com.airbnb.lottie.compose.LottieConstants

/**
 * The animated illustrations a screen can play, each a Lottie file among the raw resources.
 */
enum class Illustration(@RawRes val animation: Int) {
    PaymentCancelled(R.raw.payment_cancelled),
}

/**
 * Plays [illustration] [iterations] times.
 */
@Composable
fun RemoteElectroAnimationView(
    illustration: Illustration,
    modifier: Modifier = Modifier,
    iterations: Int = LottieConstants.IterateForever,
) = ElectroAnimationView(animation = illustration.animation, modifier = modifier, loopMode = iterations)
