package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.ChangePassword;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code changePassword} field. */
public final class ChangePasswordSelection {
    public static final ChangePasswordSelection INSTANCE = new ChangePasswordSelection();
    /**
     * Initialised by its declaration, which runs before the static block below reads it.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // mutationArguments is assigned in the "currentPassword" element and reused for
        // "newPassword", so reordering them breaks definite assignment.
        selections = qo.v_2.e(new i6.q_2.a_2("changePassword", ChangePassword.Companion.getType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((mutationArguments = CommonFields.INSTANCE).getCurrentPassword()).b(new i6.y_2("currentPassword")).a(),
                new i6.n_2.a_2(mutationArguments.getNewPassword()).b(new i6.y_2("newPassword")).a()})).d(successSelections).b());
    }

    private ChangePasswordSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
