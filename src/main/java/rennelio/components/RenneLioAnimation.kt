/*
 * Fills the available space with content that cross-fades whenever the given charging animation
 * step changes.
 */
package rennelio.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import charging.ChargingAnimationStep
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween

@Composable
fun RenneLioAnimation(
    chargingAnimationStep: ChargingAnimationStep,
    modifier: Modifier = Modifier
) {
    // A new step value that is not equal to the previous one triggers the transition below.
    AnimatedContent(
        targetState = chargingAnimationStep,
        label = "charge animation",
        transitionSpec = { chargingContentTransform() },
        modifier = modifier.fillMaxSize()
    ) {

    }
}

/**
 * The fade-in and fade-out both take 500 ms and run together, so the old and new content overlap
 * during the change.
 */
private fun chargingContentTransform(): ContentTransform {
    val animationDuration = 500
    return ContentTransform(
        fadeIn(tween(animationDuration)),
        fadeOut(tween(animationDuration))
    )
}
