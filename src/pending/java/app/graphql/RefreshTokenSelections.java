package app.graphql;

import app.graphql2.CommonFields;
import app.graphql2.RefreshSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class RefreshTokenSelections {

    /**
     * Created before the lists below, which are still null while the constructor runs.
     */
    public static final RefreshTokenSelections INSTANCE = new RefreshTokenSelections();

    // Fields returned from the 'refreshToken' object
    private static final List tokenFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("refreshToken", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("token", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    // Refresh token mutation
    private static final List refreshTokenFields = qo.v_2.e(
            new i6.q_2.a_2("refreshToken", (RefreshSchema.Companion).getType())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getRefreshToken())
                                    .b(new i6.y_2("refreshToken"))
                                    .a()
                    ))
                    .d(tokenFields)
                    .b()
    );

    private RefreshTokenSelections() { }

    public final List getSelections() {
        // Returns the shared refreshToken selection. The mutation, its argument's bound name and
        // one result field all use the name refreshToken; the other result field is token.
        return refreshTokenFields;
    }
}
