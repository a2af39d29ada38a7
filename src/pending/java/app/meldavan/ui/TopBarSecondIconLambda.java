/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarSecondIconLambda. It passes
 * b0_2.a(c_2.c_3.a) to g0_2.b with a null label and 48 as the fifth int argument.
 */
package app.meldavan.ui;

import Fo.o_2;

import g0.c_2;

import l0.b0_2;

import n0.g0_2;

import po.N_2;

import w0.m_2;

import w0.p_2;

final class TopBarSecondIconLambda implements o_2 {
    public static final TopBarSecondIconLambda instance = new TopBarSecondIconLambda();

    TopBarSecondIconLambda() {
    }

    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        if (p_2.J()) {
            p_2.S(1943529018, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-2.<anonymous> (ChargingLocationDetailTopBar.kt:93)");
        }
        g0_2.b(b0_2.a(c_2.c_3.a), null, null, 0L, composer, 48, 12);
        if (p_2.J()) {
            p_2.R();
        }
    }

    /**
     * Returns N_2.a on every path, including when Render skips. changed is read through
     * Number.intValue, so a Long works as well as an Integer.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Render((m_2) composer, ((Number) changed).intValue());
        return N_2.a;
    }
}
