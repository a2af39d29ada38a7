/*
 * Draws one line of text. The string is resolved from ResourceIds.myElectrocardsText through j_2.a
 * and passed to V1_2.b with the style from ThemeTypography.textStyle(S_2.d); every other optional
 * argument is left at null, zero or false.
 */
package minevo;

import Fo.o_2;

import k1.j_2;

import n0.V1_2;

import o1.S_2;

import po.N_2;

import app.resources2.ResourceIds;

import theme.ThemeTypography;

import w0.m_2;
import w0.p_2;

final class FirstText implements o_2 {
  public static final FirstText INSTANCE = new FirstText();

  public final void invoke(m_2 $composer, int $changed) {
    // When the low two bits of $changed are 2 and k() returns true, nothing is drawn and only O()
    // is called.
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(-41505527, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-2.<anonymous> (MyElectrocardsView.kt:292)");
      }
      V1_2.b(j_2.a(ResourceIds.myElectrocardsText, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeTypography.textStyle(S_2.d), $composer, 0, 0, 65534);
      if (p_2.J()) {
        p_2.R();
      }
    } else {
      $composer.O();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    this.invoke((m_2) p1, ((Number) p2).intValue());
    return N_2.a;
  }
}
