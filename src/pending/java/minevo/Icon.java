/*
 * Draws one icon through g0_2.b: the graphic from l0.c_2.a(c_2.c_3.a), sized by t_2.t with
 * ThemeDimens.iconSize(h_2.x) on a plain Modifier and tinted with ThemeColors.contentTint(w0_2.b).
 */
package minevo;

import A1.h_2;

import Fo.o_2;

import P0.w0_2;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.Modifier;

import g0.c_2;

import n0.g0_2;

import po.N_2;

import theme.ThemeColors;
import theme.ThemeDimens;

import w0.m_2;
import w0.p_2;

final class Icon implements o_2 {
  public static final Icon INSTANCE = new Icon();

  public final void invoke(m_2 $composer, int $changed) {
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(-1941731610, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-1.<anonymous> (MyElectrocardsView.kt:276)");
      }
      g0_2.b(l0.c_2.a(c_2.c_3.a), null, t_2.t(Modifier.Companion, ThemeDimens.iconSize(h_2.x)), ThemeColors.contentTint(w0_2.b), $composer, 48, 0);
      if (p_2.J()) {
        p_2.R();
        // Both returns follow the drawing, and the early one only adds the R() call when J() is
        // true, so O() runs solely in the skip case.
        return;
      }
      return;
    }
    $composer.O();
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    this.invoke((m_2) p1, ((Number) p2).intValue());
    return N_2.a;
  }
}
