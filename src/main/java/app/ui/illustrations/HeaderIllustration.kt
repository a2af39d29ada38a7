package app.ui.illustrations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The illustration at the head of a form screen, drawn from a drawable resource.
 */
@Composable
fun HeaderIllustration(@DrawableRes drawable: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(drawable), contentDescription = null, modifier = modifier)
}
