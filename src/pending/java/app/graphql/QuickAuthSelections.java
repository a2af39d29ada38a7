package app.graphql;

import app.graphql2.CommonFields;
import app.graphql2.QuickAuthenticateSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class QuickAuthSelections {

    /**
     * Created before the lists below, which are still null while the constructor runs.
     */
    public static final QuickAuthSelections INSTANCE = new QuickAuthSelections();

    // Fields inside the nested token object
    private static final List tokenFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("refreshToken", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("token", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    // Main 'quickAuth' mutation with arguments and nested token selection
    private static final List quickAuthFields = qo.v_2.e(
            new i6.q_2.a_2("quickAuth", (QuickAuthenticateSchema.Companion).getType())
                    .a(qo.v_2.p(new i6.n_2[]{
                            new i6.n_2.a_2((CommonFields.Companion).getShortLivedToken())
                                    .b(new i6.y_2("shortLivedToken"))
                                    .a(),
                            new i6.n_2.a_2((CommonFields.Companion).getUser())
                                    .b(new i6.y_2("userId"))
                                    .a()
                    }))
                    .d(tokenFields)
                    .b()
    );

    private QuickAuthSelections() {
        // Private constructor to prevent instantiation
    }

    public final List getSelections() {
        // Returns the shared quickAuth selection. The argument from getUser() is bound to userId,
        // not user. The result yields both token and refreshToken.
        return quickAuthFields;
    }
}
