/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarThirdIconTextLambda. It passes
 * O_2.a(c_2.c_3.a) and the j_2.a result for ResourceIds.thirdActionLabel to g0_2.b, and it shares
 * that label with TopBarThirdTextLambda.
 */
package app.meldavan.ui;

import Fo.o_2;

import g0.c_2;

import k1.j_2;

import l0.O_2;

import n0.g0_2;

import po.N_2;

import app.resources2.ResourceIds;

import w0.m_2;

import w0.p_2;

final class TopBarThirdIconTextLambda implements o_2 {
    public static final TopBarThirdIconTextLambda instance = new TopBarThirdIconTextLambda();

    TopBarThirdIconTextLambda() {
    }

    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        // When p_2.J() is false, neither p_2.S nor p_2.R runs and only the g0_2.b call remains.
        if (p_2.J()) {
            p_2.S(196397011, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-8.<anonymous> (ChargingLocationDetailTopBar.kt:161)");
        }
        g0_2.b(O_2.a(c_2.c_3.a), j_2.a(ResourceIds.thirdActionLabel, composer, 0), null, 0L, composer, 0, 12);
        if (p_2.J()) {
            p_2.R();
        }
    }

    /**
     * A changed that is not a Number throws ClassCastException before Render runs.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Render((m_2) composer, ((Number) changed).intValue());
        return N_2.a;
    }
}
