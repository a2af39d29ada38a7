package rennelio.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.a_2
import androidx.compose.animation.g_2
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import charging.ChargingAnimationStep
import G.i_2
import H.j_2

@Composable
fun RenneLioAnimation(
    chargingAnimationStep: ChargingAnimationStep,
    modifier: Modifier = Modifier
) {
    // The content is swapped whenever chargingAnimationStep changes, and every change uses the
    // transform built below.
    AnimatedContent(
        targetState = chargingAnimationStep,
        label = "charge animation",
        transitionSpec = { chargingContentTransform() },
        modifier = modifier.f()
    ) {

    }
}

private fun chargingContentTransform(): i_2 {
    // Both halves of the transform get the same 500, so entering and leaving content stay in step.
    val animationDuration = 500
    return a_2.e(
        g_2.o(j_2.n(animationDuration)),
        g_2.q(j_2.n(animationDuration))
    )
}
