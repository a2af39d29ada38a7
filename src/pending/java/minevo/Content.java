/*
 * Renders MyElectrocardsView once with the state from MinevoPreviewData.sampleCardsState(), the
 * toolbar state from CommonToolbarPreviews.sampleState(), both boolean flags set to true and seven
 * callbacks that only return N_2.a. ElectrocardsViewSingletons wraps this stateless singleton as
 * its fifth entry. The two-argument invoke unboxes its second argument and forwards to the typed
 * invoke, which does all the work. Each callback is read with E() inside its own Y(key)/R()
 * bracket. A fresh lambda is built and handed to w only when E() returns the m_2.a.a() marker;
 * otherwise whatever E() returned is cast and passed on.
 */
package minevo;

import app.config.CommonToolbarPreviews;
import app.minevo.ElectrocardsViewState;
import app.models.CommonToolbarViewState;

import Fo.a_2;
import Fo.o_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import po.N_2;

import w0.m_2;
import w0.p_2;

final class Content implements o_2 {
  /**
   * Single shared instance; the class has no instance fields, so every caller can reuse it.
   */
  public static final Content INSTANCE = new Content();

  /**
   * Each of the seven invoke$lambda$ helpers ignores its input and returns N_2.a; the int variants
   * receive the unboxed Integer from the Function1 wrappers below.
   */
  private static final N_2 invoke$lambda$0() {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$1() {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$2(int it) {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$3() {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$4() {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$5(int it) {
    return N_2.a;
  }

  private static final N_2 invoke$lambda$6() {
    return N_2.a;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    this.invoke((m_2) p1, ((Number) p2).intValue());
    return N_2.a;
  }

  public final void invoke(m_2 $composer, int $changed) {
    // The body runs unless the low two bits of $changed equal 2 and k() returns true; e.g.
    // $changed = 6 gives 6 & 3 = 2, so if k() is also true, drawing is skipped and only O() runs.
    if (($changed & 3) != 2 || !$composer.k()) {
      // S and its matching R() are entered only when J() is true; the key given to S is the same
      // one ElectrocardsViewSingletons pairs with Content.
      if (p_2.J()) {
        p_2.S(-889523031, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-5.<anonymous> (MyElectrocardsView.kt:480)");
      }
      ElectrocardsViewState it = MinevoPreviewData.sampleCardsState();
      CommonToolbarViewState refresh = CommonToolbarPreviews.sampleState();
      // Every Y(key) is closed by R() before the next one opens, and each callback gets its own
      // distinct key.
      $composer.Y(-1806782953);
      // The lambda is created only if E() hands back the same object as m_2.a.a(); the new object
      // is given to w and then used.
      Object onCancel1 = $composer.E();
      if (onCancel1 == m_2.a.a()) {
        Object value = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Content.invoke$lambda$0();
              }
            }
        ;
        $composer.w(
            value
        );
        onCancel1 = value;
      }

      a_2 onCancel = (a_2) onCancel1;
      $composer.R();
      $composer.Y(-1806781513);
      Object onConfirm1 = $composer.E();
      if (onConfirm1 == m_2.a.a()) {
        Object value = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Content.invoke$lambda$1();
              }
            }
        ;
        $composer.w(
            value
        );
        onConfirm1 = value;
      }

      a_2 onConfirm = (a_2) onConfirm1;
      $composer.R();
      // The helper numbering does not follow the declaration order: onDismiss uses helper 3,
      // onSelect 2, onEdit 6 and onItemClick 5. Because every helper returns N_2.a, the behaviour
      // is the same either way.
      $composer.Y(-1806783977);
      Object onDismiss1 = $composer.E();
      if (onDismiss1 == m_2.a.a()) {
        Object value2 = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Content.invoke$lambda$3();
              }
            }
        ;
        $composer.w(
            value2
        );
        onDismiss1 = value2;
      }

      a_2 onDismiss = (a_2) onDismiss1;
      $composer.R();
      $composer.Y(-1806780233);
      Object onSelect1 = $composer.E();
      if (onSelect1 == m_2.a.a()) {
        // The Object argument is cast to Integer and unboxed into the int helper, so a non-Integer
        // throws ClassCastException and null throws NullPointerException.
        Object value3 = 
            new Function1() {
              @Override
              public final Object invoke(Object p1) {
                return Content.invoke$lambda$2((Integer) p1);
              }
            }
        ;
        $composer.w(
            value3
        );
        onSelect1 = value3;
      }

      Function1 onSelect = (Function1) onSelect1;
      $composer.R();
      $composer.Y(-1806778761);
      Object onRefresh1 = $composer.E();
      if (onRefresh1 == m_2.a.a()) {
        Object value4 = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Content.invoke$lambda$4();
              }
            }
        ;
        $composer.w(
            value4
        );
        onRefresh1 = value4;
      }

      a_2 onRefresh = (a_2) onRefresh1;
      $composer.R();
      $composer.Y(-1806777193);
      Object onEdit1 = $composer.E();
      if (onEdit1 == m_2.a.a()) {
        Object value5 = 
            new a_2() {
              @Override
              public final Object invoke() {
                return Content.invoke$lambda$6();
              }
            }
        ;
        $composer.w(
            value5
        );
        onEdit1 = value5;
      }

      a_2 onEdit = (a_2) onEdit1;
      $composer.R();
      $composer.Y(-1806776137);
      Object onItemClick1 = $composer.E();
      if (onItemClick1 == m_2.a.a()) {
        Object value6 = 
            new Function1() {
              @Override
              public final Object invoke(Object p1) {
                return Content.invoke$lambda$5((Integer) p1);
              }
            }
        ;
        $composer.w(
            value6
        );
        onItemClick1 = value6;
      }

      Function1 onItemClick = (Function1) onItemClick1;
      $composer.R();
      // Arguments in order: card state, toolbar state, two true flags, the seven callbacks, a null
      // Modifier, the m_2, then three trailing ints passed through unchanged.
      MyElectrocardsViewKt.MyElectrocardsView(
          it,
          refresh,
          true,
          true,
          onCancel,
          onConfirm,
          onDismiss,
          onSelect,
          onRefresh,
          onEdit,
          onItemClick,
          (Modifier) null,
          $composer,
          920350080,
          6,
          2048
      );
      if (p_2.J()) {
        p_2.R();
      }
      return;
    }

    // Reached only on the skip branch decided at the top.
    $composer.O();
  }
}
