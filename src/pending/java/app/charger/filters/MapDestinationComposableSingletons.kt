/*
 * Holds composable lambdas as singletons: button content with an icon, spacing and a label, and a
 * wrapper that renders PreviewLayout.
 */
package app.charger.filters

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zenvazo.mapinfo.PreviewLayout
import app.resources2.ResourceIds

/**
 * Lambdas held as vals of an object are created once and reused.
 */
object MapDestinationComposableSingletons {
  // Button content: icon, spacing, then the label.
  val lambda1: @Composable Q.X_2.() -> Unit = {
    val painter = j0.d_2.a(g0.c_2.a_2.a)
    n0.g0_2.b(painter, null, t_2.t(Modifier, n0.m_2.a.i()))
    Q.Z_2.a(t_2.t(Modifier, n0.m_2.a.j()))
    n0.V1_2.b(stringResource(ResourceIds.map_button_label))
   }

  /**
   * Wraps PreviewLayout in a no-argument composable so it fits where a content lambda is expected.
   */
  val lambda2: @Composable () -> Unit = {
    PreviewLayout()
  }

}
