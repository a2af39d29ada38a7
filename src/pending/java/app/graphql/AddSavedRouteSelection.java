package app.graphql;

import app.graphql2.AddSavedRouteType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addSavedRoute} field. */
public final class AddSavedRouteSelection {
    public static final AddSavedRouteSelection INSTANCE = new AddSavedRouteSelection();
    /**
     * Declared before selections because static fields initialise in textual order, and selections
     * would otherwise read null here.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("addSavedRoute", AddSavedRouteType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getRouteId()).b(new i6.y_2("routeId")).a())).d(AddSavedRouteSelection.successSelections).b());

    private AddSavedRouteSelection() {
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getSelections() {
        return selections;
    }
}
