package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.FlagAnIssue;

import java.util.List;

/** Compiled selection set for the {@code flagAnIssue} field. */
public final class FlagAnIssueSelection {
    public static final FlagAnIssueSelection INSTANCE = new FlagAnIssueSelection();
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // Of the four arguments, getCategory is bound as "reportAnIssueCategory" and
        // getChargingLocation2 as "locationId", so these names differ from the getters.
        // mutationArguments is assigned in the first element, which must stay first.
        selections = qo.v_2.e(new i6.q_2.a_2("flagAnIssue", FlagAnIssue.Companion.getType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((mutationArguments = CommonFields.INSTANCE).getCategory()).b(new i6.y_2("reportAnIssueCategory")).a(),
                new i6.n_2.a_2(mutationArguments.getChargingLocation2()).b(new i6.y_2("locationId")).a(),
                new i6.n_2.a_2(mutationArguments.getComment()).b(new i6.y_2("comment")).a(), new i6.n_2.a_2(mutationArguments.getEvses()).b(new i6.y_2("evses")).a()}))
                .d(successSelections).b());
    }

    private FlagAnIssueSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
