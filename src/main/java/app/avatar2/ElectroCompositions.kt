package app.avatar2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/** The app's own animations that screens name. */
enum class ElectroCompositions {
    ReferAFriend,
}

/**
 * Plays [electroComposition] [iterations] times. The compositions' art is not in the project, so
 * the plain animation placeholder shows in their place.
 */
@Composable
fun ElectroAnimation(
    electroComposition: ElectroCompositions,
    sparkModifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    Image(painter = painterResource(R.drawable.animation_placeholder), contentDescription = null, modifier = sparkModifier)
}
