/*
 * Holds static selection data for the revokeToken field. Its argument is bound to the refreshToken
 * variable, and it reads back an Int field named revoked.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.RevokeType;

import java.util.List;

public final class RevokeTokenMutation {
    private RevokeTokenMutation() {}

    public static final RevokeTokenMutation instance = new RevokeTokenMutation();

    private final static List revokedSelections = v_2.e(new q_2.a_2("revoked", s_2.b(IntScalarType.Companion.getType())).b());

    /**
     * The argument definition comes from getRefreshToken2, and its value is the variable
     * refreshToken.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("revokeToken", RevokeType.Companion.getType()).a(v_2.e(new n_2.a_2(CommonFields.Companion.getRefreshToken2()).b(new y_2("refreshToken")).a())).d(revokedSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
