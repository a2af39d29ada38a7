/*
 * Stateless singleton, wrapped by ChargingTopBarLambdas as topBarFourthTextLambda. It hands the
 * j_2.a result for ResourceIds.fourthActionLabel to V1_2.b with null or zero for every other
 * argument, and it shares that label with TopBarFourthIconTextLambda.
 */
package app.meldavan.ui;

import Fo.o_2;

import k1.j_2;

import n0.V1_2;

import po.N_2;

import app.resources2.ResourceIds;

import w0.m_2;

import w0.p_2;

final class TopBarFourthTextLambda implements o_2 {
    public static final TopBarFourthTextLambda instance = new TopBarFourthTextLambda();

    TopBarFourthTextLambda() {
    }

    public final void Render(m_2 composer, int i) {
        // Nothing changed and the composer can skip this group
        if ((i & 3) == 2 && composer.k()) {
            composer.O();
            return;
        }
        // p_2.S and the matching p_2.R run only under the same p_2.J() check, so they stay paired
        // around the V1_2.b call.
        if (p_2.J()) {
            p_2.S(1753027757, i, -1, "com.example.evcharging.zenvazo.chargingLocationDetails.locationDetails.ComposableSingletons$ChargingLocationDetailTopBarKt.lambda-9.<anonymous> (ChargingLocationDetailTopBar.kt:170)");
        }
        V1_2.b(j_2.a(ResourceIds.fourthActionLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
