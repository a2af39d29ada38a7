/*
 * Renders limitCard with the data from MinevoPreviewData.maxCardsReachedInfo() and one callback
 * that only returns N_2.a. The callback is read through E() within a Y/R bracket and is built and
 * stored with w only when E() returns the m_2.a.a() marker.
 */
package minevo;

import app.minevo.MinevoOrderLimitDataModel;

import Fo.a_2;
import Fo.o_2;

import androidx.compose.ui.Modifier;

import po.N_2;

import w0.m_2;
import w0.p_2;

final class Selector implements o_2 {
  public static final Selector INSTANCE = new Selector();

  private static final N_2 invoke$lambda$0() {
    return N_2.a;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // p1 must be an m_2 and p2 a Number, or the casts throw; the result is always N_2.a.
    this.invoke((m_2) p1, ((Number) p2).intValue());
    return N_2.a;
  }

  public final void invoke(m_2 $composer, int $changed) {
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(-1101247791, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-7.<anonymous> (MyElectrocardsView.kt:512)");
      }
      MinevoOrderLimitDataModel limit = MinevoPreviewData.maxCardsReachedInfo();
      $composer.Y(1208342137);
      Object onSearch = $composer.E();
      if (onSearch == m_2.a.a()) {
        Object value = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Selector.invoke$lambda$0();
              }
            }
        ;
        $composer.w(
            value
        );
        onSearch = value;
      }

      // R() closes the bracket before use, and the cast to a_2 happens inline in the limitCard
      // call, so a stored value of another type would throw ClassCastException there.
      $composer.R();
      MyElectrocardsViewKt.limitCard(limit, (a_2) onSearch, (Modifier) null, $composer, 48, 4);
      if (p_2.J()) {
        p_2.R();
        return;
      }
      return;
    }
    $composer.O();
  }
}
