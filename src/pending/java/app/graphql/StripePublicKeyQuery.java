package app.graphql;

import i6.q_2;
import i6.s_2;
import qo.v_2;
import app.graphql2.GetStripePublicKeyType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree for the public key lookup. It takes no arguments.
 */
public final class StripePublicKeyQuery {
    private StripePublicKeyQuery() {}

    public static final StripePublicKeyQuery instance = new StripePublicKeyQuery();

    private final static List keySelections = v_2.e(new q_2.a_2("key", s_2.b(StringScalarType.Companion.getType())).b());

    /**
     * Declared after keySelections, which holds the only field requested, since static
     * initializers run in order.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("getStripePublicKey", GetStripePublicKeyType.Companion.getType()).d(keySelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
