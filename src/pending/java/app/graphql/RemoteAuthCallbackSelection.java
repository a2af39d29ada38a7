package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoteAuthCallbackSchema;

import java.util.List;

/** Compiled selection set for the {@code remoteAuthCallback} field. */
public final class RemoteAuthCallbackSelection {
    public static final RemoteAuthCallbackSelection INSTANCE = new RemoteAuthCallbackSelection();
    /**
     * Kept above selections because static fields initialise top to bottom. Unlike
     * AddSavedRouteSelection, the success type here is not passed through i6.s_2.b.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("remoteAuthCallback", RemoteAuthCallbackSchema.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getRemoteToken()).b(new i6.y_2("remoteToken")).a())).d(RemoteAuthCallbackSelection.successSelections).b());

    private RemoteAuthCallbackSelection() {
    }

    /**
     * Every call hands back the same list.
     */
    public final List getSelections() {
        return selections;
    }
}
