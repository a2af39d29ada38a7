/*
 * Draws one picture by passing the value from e_2.c(CarStringResources.cardImage) to F_2.a. The
 * Modifier is sized by ThemeDimens.imageSize(h_2.x), and x0_2.a_2.c builds a filter from
 * ThemeColors.contentTint(w0_2.b).
 */
package minevo;

import A1.h_2;

import Fo.o_2;

import L.F_2;

import P0.w0_2;
import P0.x0_2;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.Modifier;

import app.graphql3.CarStringResources;

import k1.e_2;

import po.N_2;

import theme.ThemeColors;
import theme.ThemeDimens;

import w0.m_2;
import w0.p_2;

final class Image implements o_2 {
  public static final Image INSTANCE = new Image();

  public final void invoke(m_2 $composer, int $changed) {
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(1603983640, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-4.<anonymous> (MyElectrocardsView.kt:334)");
      }
      // The size modifier is built first so F_2.a receives it as its third argument; the remaining
      // optional arguments stay null or 0.0F.
      Modifier modifier = t_2.t(Modifier.Companion, ThemeDimens.imageSize(h_2.x));
      F_2.a(e_2.c(CarStringResources.cardImage, $composer, 0), null, modifier, null, null, 0.0F, x0_2.a_2.c(x0_2.b, ThemeColors.contentTint(w0_2.b), 0, 2, null), $composer, 48, 56);
      if (p_2.J()) {
        p_2.R();
      }
    } else {
      // Skip case, reached only when the low two bits of $changed equal 2 and k() returns true.
      $composer.O();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    this.invoke((m_2) p1, ((Number) p2).intValue());
    return N_2.a;
  }
}
