package app.graphql;

import app.graphql2.AssignEJNCardType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code assignEjnCard} field. */
public final class AssignEjnCardSelection {
    public static final AssignEjnCardSelection INSTANCE = new AssignEjnCardSelection();
    /**
     * Has to precede selections, which embeds this list, because static fields are set in
     * declaration order.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("assignEjnCard", AssignEJNCardType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getHexCode()).b(new i6.y_2("hexCode")).a())).d(AssignEjnCardSelection.successSelections).b());

    private AssignEjnCardSelection() {
    }

    /**
     * Returns the shared list.
     */
    public final List getSelections() {
        return selections;
    }
}
