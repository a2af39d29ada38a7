/*
 * Holds static selection data for the krakenAccounts field with no arguments. Each account lists
 * ten fields: number, seven billing or address strings, pk as an Int and membershipActive as a
 * Boolean. getSelections returns the root list.
 */
package app.graphql;

import i6.q_2;
import i6.s_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.KrakenAccountType;
import app.graphql2.StringScalarType;

import java.util.List;

public final class KrakenAccountsQuery {
    private KrakenAccountsQuery() {}

    public static final KrakenAccountsQuery instance = new KrakenAccountsQuery();

    /**
     * The eight string fields pass their type through s_2.b, while pk and membershipActive use
     * their types directly. This list must be declared above rootSelections.
     */
    private final static List accountSelections = v_2.p(new q_2[] {new q_2.a_2("number", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingName", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingAddress", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingAddressLine1", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingAddressLine2", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("concatenatedAddressLines345", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingAddressPostcode", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("billingCountryCode", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new q_2.a_2("membershipActive", BooleanScalarType.Companion.getType()).b()});

    /**
     * The account type passes through s_2.a before the field is built.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("krakenAccounts", s_2.a(KrakenAccountType.Companion.getType())).d(accountSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
