/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarIconTextLambda. It passes
 * t0_2.a(c_2.c_3.a) and the j_2.a result for ResourceIds.firstActionLabel to g0_2.b;
 * TopBarTextLambda uses the same label on its own.
 */
package app.meldavan.ui;

import Fo.o_2;

import g0.c_2;

import k1.j_2;

import l0.t0_2;

import n0.g0_2;

import po.N_2;

import app.resources2.ResourceIds;

import w0.m_2;

import w0.p_2;

final class TopBarIconTextLambda implements o_2 {
    public static final TopBarIconTextLambda instance = new TopBarIconTextLambda();

    TopBarIconTextLambda() {
    }

    /**
     * i is the changed value unboxed by invoke. For i = 2 with composer.k() true, composer.O()
     * runs and nothing reaches g0_2.b.
     */
    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        if (p_2.J()) {
            p_2.S(375947000, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-4.<anonymous> (ChargingLocationDetailTopBar.kt:132)");
        }
        g0_2.b(t0_2.a(c_2.c_3.a), j_2.a(ResourceIds.firstActionLabel, composer, 0), null, 0L, composer, 0, 12);
        if (p_2.J()) {
            p_2.R();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Render((m_2) composer, ((Number) changed).intValue());
        return N_2.a;
    }
}
