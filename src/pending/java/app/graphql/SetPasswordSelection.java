package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SetPasswordType;

import java.util.List;

/** Compiled selection set for the {@code setPassword} field. */
public final class SetPasswordSelection {
    public static final SetPasswordSelection INSTANCE = new SetPasswordSelection();
    /**
     * Set ahead of selections because static fields initialise in source order.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    /**
     * getPassword2 is bound as "password", a different name from the two ChangePasswordSelection
     * uses.
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("setPassword", SetPasswordType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getPassword2()).b(new i6.y_2("password")).a())).d(SetPasswordSelection.successSelections).b());

    private SetPasswordSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
