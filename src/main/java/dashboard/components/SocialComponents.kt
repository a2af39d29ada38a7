/*
 * Shows an icon button for one social destination, built from a drawable vector resource. A click
 * hands the destination's Android and web targets to openAppOrWeb, using the context captured when
 * the button is composed.
 */
package dashboard.components

import app.account.ui.SocialMediaURLDestinations
import app.common.extensions.openAppOrWeb
import app.spark.buttons.SparkIconButton
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource

@Composable
fun SocialItem(
    @DrawableRes id: Int,
    urlDestination: SocialMediaURLDestinations,
    modifier: Modifier = Modifier
) {
    // The context is read here because LocalContext.current can only be read during composition,
    // not inside the onClick lambda.
    val context = LocalContext.current
    SparkIconButton(
        ImageVector.vectorResource(id = id),
        modifier,
        onClick = { openSocialUrl(context, urlDestination) }
    )
}

private fun openSocialUrl(context: Context, urlDestination: SocialMediaURLDestinations) {
    context.openAppOrWeb(urlDestination.android, urlDestination.web)
}
