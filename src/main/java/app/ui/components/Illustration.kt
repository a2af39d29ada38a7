/*
 * Draws an Illustrations entry's drawable as a plain image with no content description, so
 * accessibility services skip it.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.resources.Illustrations

/** Shows [illustration] as a decorative image. */
@Composable
fun Illustration(illustration: Illustrations, modifier: Modifier = Modifier) {
    Image(painter = painterResource(illustration.drawable), contentDescription = null, modifier = modifier)
}
