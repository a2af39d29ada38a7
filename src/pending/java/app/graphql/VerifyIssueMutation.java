/*
 * Holds static selection data for the verifyIssue field. Its arguments are bound to the
 * activeIssue and issue variables, and it reads back a Boolean named success.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.VerifyIssueType;

import java.util.List;

public final class VerifyIssueMutation {
    private VerifyIssueMutation() {}

    public static final VerifyIssueMutation instance = new VerifyIssueMutation();

    private final static List successSelections = v_2.e(new q_2.a_2("success", BooleanScalarType.Companion.getType()).b());

    /**
     * Both argument definitions come from CommonFields.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("verifyIssue", VerifyIssueType.Companion.getType()).a(v_2.p(new n_2[] {new n_2.a_2(CommonFields.Companion.getActiveIssue()).b(new y_2("activeIssue")).a(), new n_2.a_2(CommonFields.Companion.getIssue()).b(new y_2("issue")).a()})).d(successSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
