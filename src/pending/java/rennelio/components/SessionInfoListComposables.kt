/*
 * Provides icon and empty-state slot lambdas for the session info list. The two icon lambdas take
 * the caller's Modifier, so the list decides placement while each lambda fixes its own content.
 */
package rennelio.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pricing.PricingColors
import app.resources2.Drawables

/**
 * Composable lambdas used by the session info list.
 */
internal object SessionInfoListComposables {
  /**
   * Hands the caller's modifier through unchanged and tints the icon with
   * PricingColors.infoIconColor.
   */
  val textLambda: @Composable (Modifier) -> Unit = { modifier ->
    sessionInfoIcon(
      j0.k_2.a(g0.c_2.a_2.a),
      modifier,
      PricingColors.infoIconColor,
    )
  }

  /**
   * Padding is applied after size, so it falls inside the 48dp box and leaves 40dp of width for
   * the tinted image.
   */
  val iconLambda: @Composable (Modifier) -> Unit = { modifier ->
    Image(
      painter = painterResource(Drawables.listIcon),
      contentDescription = null,
      modifier = modifier.size(48.dp).padding(horizontal = 4.dp),
      colorFilter = ColorFilter.tint(PricingColors.iconTintColor),
    )
  }

  /**
   * Draws nothing, for slots where an empty list needs no content.
   */
  val emptyListLambda: @Composable () -> Unit = {}
}
