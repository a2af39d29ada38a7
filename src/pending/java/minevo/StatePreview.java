/*
 * Renders cardTextView for one card built by MinevoPreviewData.sampleCard, whose null, 0, false
 * and 127 arguments are passed through unchanged. No callbacks are created here, so there is no
 * Y/R bracket.
 */
package minevo;

import Fo.o_2;

import po.N_2;

import w0.m_2;
import w0.p_2;

final class StatePreview implements o_2 {
  public static final StatePreview INSTANCE = new StatePreview();

  public final void invoke(m_2 $composer, int $changed) {
    // When the low two bits of $changed equal 2 and k() is true, drawing is skipped and only O()
    // runs.
    if (($changed & 3) != 2 || !$composer.k()) {
      if (p_2.J()) {
        p_2.S(-1688727709, $changed, -1, "com.alratec.electricjuice.minevo.ComposableSingletons$MyElectrocardsViewKt.lambda-6.<anonymous> (MyElectrocardsView.kt:502)");
      }
      MyElectrocardsViewKt.cardTextView(MinevoPreviewData.sampleCard(null, 0, null, null, null, false, null, 127, null), $composer, 0);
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
