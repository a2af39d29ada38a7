/*
 * Supplies fixed slot content for the charging session view: a leading icon and a secondary
 * call-to-action for Row slots, plus a spacer for lazy lists. Each lambda is stateless, so the
 * same instance can be shared across recompositions.
 */
package rennelio.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import designcomponents.TextWithIcon
import designsystem.iconSize
import designsystem.itemSpacing
import resources.Strings
import app.graphql3.CarStringResources

/**
 * Composable lambdas used by the in-app charging session view.
 */
internal object RenneLioSessionViewComposables {
  /**
   * Draws CarStringResources.labelIcon at Dp.iconSize. The null content description makes the
   * image decorative to accessibility services.
   */
  val calriDorLambda: @Composable RowScope.() -> Unit = {
    Image(
      painter = painterResource(CarStringResources.labelIcon),
      contentDescription = null,
      modifier = Modifier.size(Dp.iconSize),
    )
  }

  /**
   * Emits only vertical space of Dp.itemSpacing height, for use as a gap item in a lazy list.
   */
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dp.itemSpacing))
  }

  /**
   * Pairs the localized Strings.secondaryCtaText with the value passed as TextWithIcon's second
   * argument.
   */
  val secondaryCtaLambda: @Composable RowScope.() -> Unit = {
    TextWithIcon(
      stringResource(Strings.secondaryCtaText),
      l0.b_2.a(g0.c_2.c_3.a),
    )
  }
}
