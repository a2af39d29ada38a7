/*
 * Draws a 40dp tappable favourite star. A click stores the new favourite value locally and calls
 * onToggleFavourite. That stored value decides between a star animation and a static tinted image.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.avatar2.ElectroAnimationView
import app.R
import theme.AppColors
import modifiers.safeClickable
import theme.iconNeutral

@Composable
fun FavouritesStar(
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    onToggleFavourite: () -> Unit
) {
    // Local state for toggling favorite
    var isFavouriteState by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.safeClickable(role = Role.Button) {
            // The local value comes from the isFavourite passed in at this composition. A click on
            // an unfavourited star sets it to true, and a click on a favourited star sets it to
            // false.
            isFavouriteState = !isFavourite
            onToggleFavourite() // Trigger external toggle state
        },
        contentAlignment = Alignment.Center
    ) {
        // The local value starts false, so before any click the static image shows. It is tinted
        // with the highlight colour when isFavourite is true and with a half-transparent neutral
        // colour otherwise.
        if (isFavouriteState) {
            ElectroAnimationView(
                animation = R.raw.favourite_star,
                modifier = modifier.size(40.dp),
                loopMode = 1,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_star),
                contentDescription = null,
                modifier = modifier.size(40.dp),
                colorFilter = ColorFilter.tint(
                    if (isFavourite) AppColors.highlight else
                        Color.iconNeutral.copy(alpha = 0.5f)
                )
            )
        }
    }
}
