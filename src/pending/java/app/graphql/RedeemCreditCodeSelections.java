package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RedeemCreditCodeSchema;

import java.util.List;

public final class RedeemCreditCodeSelections {

    /**
     * Created before the lists below, so the constructor must not read them.
     */
    public static final RedeemCreditCodeSelections INSTANCE = new RedeemCreditCodeSelections();

    // Return object for the response
    private static final List successFields = qo.v_2.e(
            new i6.q_2.a_2("success", i6.s_2.b((BooleanScalarType.Companion).getType())).b()
    );

    // Mutation: redeemCreditCode with code argument
    private static final List redeemFields = qo.v_2.e(
            new i6.q_2.a_2("redeemCreditCode", (RedeemCreditCodeSchema.Companion).getType())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getCode3())
                                    .b(new i6.y_2("code"))
                                    .a()
                    ))
                    .d(successFields)
                    .b()
    );

    private RedeemCreditCodeSelections() {
        // Private constructor to prevent instantiation
    }

    public final List getSelections() {
        // Returns the shared redeemCreditCode selection. The argument from getCode3() is bound to
        // code, and only success is read back.
        return redeemFields;
    }
}
