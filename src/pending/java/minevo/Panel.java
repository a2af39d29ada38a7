/*
 * Renders orderCard once with the state from MinevoPreviewData.sampleOrderNewState and two
 * callbacks that only return N_2.a. Each callback is read with E() inside its own Y/R bracket. It
 * is created and stored with w only when E() returns the m_2.a.a() marker. The key given to S
 * matches the one ElectrocardsViewSingletons pairs with Panel.
 */
package minevo;

import app.minevo.MinevoOrderNewViewState;

import Fo.a_2;
import Fo.o_2;

import androidx.compose.ui.Modifier;

import po.N_2;

import w0.m_2;
import w0.p_2;

final class Panel implements o_2 {
  public static final Panel INSTANCE = new Panel();

  private static final N_2 invoke$lambda$0() {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$1() {
    return N_2.a;
  }

  public final void invoke(m_2 $composer, int $changed) {
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(-439263138, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-8.<anonymous> (MyElectrocardsView.kt:523)");
      }
      // Despite its name, onClose holds the order state and becomes orderCard's first argument;
      // the nulls and the 7 are passed through unchanged.
      MinevoOrderNewViewState onClose = MinevoPreviewData.sampleOrderNewState(null, null, null, 7, null);
      $composer.Y(-1579065990);
      Object onConfirm = $composer.E();
      if (onConfirm == m_2.a.a()) {
        Object value = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Panel.invoke$lambda$0();
              }
            }
        ;
        $composer.w(
            value
        );
        onConfirm = value;
      }

      a_2 onConfirm1 = (a_2) onConfirm;
      $composer.R();
      $composer.Y(-1579064518);
      // The local onConfirm is reused for the second bracket. After this block it holds the second
      // callback, which reaches orderCard as its third argument through onCancel; the first
      // callback was already saved in onConfirm1.
      onConfirm = $composer.E();
      if (onConfirm == m_2.a.a()) {
        Object value = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Panel.invoke$lambda$1();
              }
            }
        ;
        $composer.w(
            value
        );
        onConfirm = value;
      }

      a_2 onCancel = (a_2) onConfirm;
      $composer.R();
      // Arguments in order: the order state, the first callback, the second callback, a null
      // Modifier, the m_2, then two trailing ints passed through unchanged.
      MyElectrocardsViewKt.orderCard(onClose, onConfirm1, onCancel, (Modifier) null, $composer, 432, 8);
      if (p_2.J()) {
        p_2.R();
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
