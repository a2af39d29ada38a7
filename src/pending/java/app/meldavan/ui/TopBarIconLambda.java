/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarIconLambda. It passes
 * u0_2.a(c_2.c_3.a) to g0_2.b with a null second argument, so no label is given.
 */
package app.meldavan.ui;

import Fo.o_2;

import g0.c_2;

import l0.u0_2;

import n0.g0_2;

import po.N_2;

import w0.m_2;

import w0.p_2;

final class TopBarIconLambda implements o_2 {
    public static final TopBarIconLambda instance = new TopBarIconLambda();

    TopBarIconLambda() {
    }

    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        if (p_2.J()) {
            p_2.S(-686130453, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-1.<anonymous> (ChargingLocationDetailTopBar.kt:84)");
        }
        // The fifth int argument is 48 here and in TopBarSecondIconLambda, the two calls with a
        // null label; the labelled calls pass 0.
        g0_2.b(u0_2.a(c_2.c_3.a), null, null, 0L, composer, 48, 12);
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
