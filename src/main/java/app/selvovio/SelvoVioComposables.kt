/*
 * Holds one composable lambda, typed for AnimatedVisibility content, that draws the selvoVio
 * animation at full width. Keeping it in an object lets callers reuse the same lambda instance.
 */
package app.selvovio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.avatar2.ElectroAnimationView
import app.graphql3.MinevoIcon

object SelvoVioComposables {
    val content: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        ElectroAnimationView(
            animation = MinevoIcon.selvoVio,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
