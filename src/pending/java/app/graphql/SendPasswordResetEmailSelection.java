package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SendPasswordResetEmailDescriptor;

import java.util.List;

/** Compiled selection set for the {@code sendPasswordResetEmail} field. */
public final class SendPasswordResetEmailSelection {
    public static final SendPasswordResetEmailSelection INSTANCE = new SendPasswordResetEmailSelection();
    /**
     * Must stay above selections, which embeds it. Here success is passed through i6.s_2.b.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    /**
     * The argument is taken from getEmail2 and bound as "email", the same name
     * SendMagicLinkSelection binds getEmail3 to.
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("sendPasswordResetEmail", SendPasswordResetEmailDescriptor.Companion.getSendPasswordResetEmail())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getEmail2()).b(new i6.y_2("email")).a())).d(SendPasswordResetEmailSelection.successSelections).b());

    private SendPasswordResetEmailSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
