/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarFourthIconTextLambda. It passes
 * z0_2.a(c_2.c_3.a) and the j_2.a result for ResourceIds.fourthActionLabel to g0_2.b.
 */
package app.meldavan.ui;

import Fo.o_2;

import g0.c_2;

import k1.j_2;

import l0.z0_2;

import n0.g0_2;

import po.N_2;

import app.resources2.ResourceIds;

import w0.m_2;

import w0.p_2;

final class TopBarFourthIconTextLambda implements o_2 {
    public static final TopBarFourthIconTextLambda instance = new TopBarFourthIconTextLambda();

    TopBarFourthIconTextLambda() {
    }

    /**
     * Skips only when the low two bits of i equal 2, as with i = 6, and composer.k() is true; i =
     * 3 always renders.
     */
    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        if (p_2.J()) {
            p_2.S(901199280, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-10.<anonymous> (ChargingLocationDetailTopBar.kt:176)");
        }
        g0_2.b(z0_2.a(c_2.c_3.a), j_2.a(ResourceIds.fourthActionLabel, composer, 0), null, 0L, composer, 0, 12);
        if (p_2.J()) {
            p_2.R();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number; a null changed throws NullPointerException here.
        Render((m_2) composer, ((Number) changed).intValue());
        return N_2.a;
    }
}
