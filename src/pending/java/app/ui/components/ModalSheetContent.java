/*
 * Stateless singleton whose invoke casts its arguments and runs render. render calls i_2.a.a with
 * fixed arguments. When the low two bits of changed equal 2 and composer.k() is true, it calls
 * composer.O() instead.
 */
package app.ui.components;

import Fo.o_2;

import n0.i_2;

import po.N_2;

import w0.m_2;
import w0.p_2;

final class ModalSheetContent implements o_2 {
    public static final ModalSheetContent instance = new ModalSheetContent();

    ModalSheetContent() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 may be any Number, since only intValue is read. The result is always N_2.a.
        render((m_2) p1, ((Number) p2).intValue());
        return N_2.a;
    }

    public final void render(m_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.k()) {
            if (p_2.J()) {
                p_2.S(118469142, changed, -1, "com.example.chargeapp.common.ui.components.ComposableSingletons$ElectroModalBottomSheetKt.lambda-1.<anonymous> (ElectroModalBottomSheet.kt:42)");
            }
            i_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
            if (p_2.J()) {
                p_2.R();
            }
        } else {
            composer.O();
        }
    }
}
