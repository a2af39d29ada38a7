package app.graphql;

import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.KrakenAccountType;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

/**
 * Asks for me and krakenAccounts together in one request.
 */
public final class AccountSelections {
    /**
     * Created before the lists below, which are still null while the empty constructor runs.
     */
    public static final AccountSelections INSTANCE = new AccountSelections();

    // Fields of the user's active account
    private static final List accountActiveFields = qo.v_2.e(
            new i6.q_2.a_2("isFleetDriver", (BooleanScalarType.Companion).getType()).b()
    );

    // User info and nested account selections
    private static final List meFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("email", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("firstName", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("lastName", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("activeAccount", (AccountTypeDescriptor.Companion).getAccountType())
                    .d(accountActiveFields)
                    .b()
    });

    // Kraken account info
    private static final List krakenAccountFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("number", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("membershipActive", (BooleanScalarType.Companion).getType()).b()
    });

    // Root query fields: me and krakenAccounts
    private static final List rootFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("me", (UserTypeSchema.Companion).getType())
                    .d(meFields)
                    .b(),
            new i6.q_2.a_2("krakenAccounts", i6.s_2.a((KrakenAccountType.Companion).getType()))
                    .d(krakenAccountFields)
                    .b()
    });

    private AccountSelections() {
        // Private constructor to prevent instantiation
    }

    public final List getSelections() {
        // Returns the same list each call. activeAccount carries only isFleetDriver, and each
        // Kraken account carries number and membershipActive.
        return rootFields;
    }
}
