package app.graphql;

import app.graphql2.RemoteAuthSchema;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionFields;

import java.util.List;

/** Compiled selection set for the {@code remoteAuth} field. */
public final class RemoteAuthSelection {
    public static final RemoteAuthSelection INSTANCE = new RemoteAuthSelection();
    private static final List tokenSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is assigned inside the first element and reused in the second. Array
        // initialisers evaluate left to right, so swapping the elements fails definite assignment.
        tokenSelections = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("token", i6.s_2.b((stringType = StringScalarType.Companion).getType())).b(),
                new i6.q_2.a_2("refreshToken", i6.s_2.b(stringType.getType())).b()});
        // Unlike RemoteAuthCallbackSelection, the argument definition comes from
        // SubscriptionFields.
        selections = qo.v_2.e(new i6.q_2.a_2("remoteAuth", RemoteAuthSchema.Companion.getType())
                .a(qo.v_2.e(new i6.n_2.a_2(SubscriptionFields.INSTANCE.getRemoteToken()).b(new i6.y_2("remoteToken")).a())).d(tokenSelections).b());
    }

    private RemoteAuthSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
