package app.avatar2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/**
 * The avatar pictures: the charging-history stats show one beside the totals, the plug-and-charge
 * explainer one above its text.
 */
enum class AvatarType { EarthHug, LanveZo }

/** Shows the avatar of [type]; the tree holds no avatar art, so each has a placeholder picture of its own. */
@Composable
fun Avatar(type: AvatarType, modifier: Modifier = Modifier) {
    val picture = when (type) {
        AvatarType.EarthHug -> R.drawable.avatarEarthHug
        AvatarType.LanveZo -> R.drawable.avatarLanveZo
    }
    Image(painter = painterResource(picture), contentDescription = type.name, modifier = modifier)
}
