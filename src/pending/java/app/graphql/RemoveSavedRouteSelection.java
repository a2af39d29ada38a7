package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoveSavedRouteType;

import java.util.List;

/** Compiled selection set for the {@code removeSavedRoute} field. */
public final class RemoveSavedRouteSelection {
    public static final RemoveSavedRouteSelection INSTANCE = new RemoveSavedRouteSelection();
    /**
     * Set before selections because static fields initialise in textual order. As in
     * AddSavedRouteSelection, success is passed through i6.s_2.b.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    /**
     * The argument comes from getRouteId2, not getRouteId, yet keeps the name "routeId".
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("removeSavedRoute", RemoveSavedRouteType.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getRouteId2()).b(new i6.y_2("routeId")).a())).d(RemoveSavedRouteSelection.successSelections).b());

    private RemoveSavedRouteSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
