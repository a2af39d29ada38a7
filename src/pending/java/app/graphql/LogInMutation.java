/*
 * Holds static selection data for the logIn field. Its two arguments are bound to the email and
 * password variables, and it reads back refreshExpiresIn, refreshToken and token. getSelections
 * returns the root list.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.LogInOperation;
import app.graphql2.StringScalarType;

import java.util.List;

public final class LogInMutation {
    private LogInMutation() {}

    public static final LogInMutation instance = new LogInMutation();

    /**
     * Lists the three response fields: refreshExpiresIn as Int, and refreshToken and token as
     * strings. The arguments are built separately inside rootSelections.
     */
    private final static List argumentSelections = v_2.p(new q_2[] {new q_2.a_2("refreshExpiresIn", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("refreshToken", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("token", s_2.b(StringScalarType.Companion.getType())).b()});

    /**
     * The argument definitions come from CommonFields, and their values come from variables named
     * email and password.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("logIn", LogInOperation.Companion.getOperationType()).a(v_2.p(new n_2[] {new n_2.a_2(CommonFields.Companion.getEmail()).b(new y_2("email")).a(), new n_2.a_2(CommonFields.Companion.getPassword()).b(new y_2("password")).a()})).d(argumentSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
