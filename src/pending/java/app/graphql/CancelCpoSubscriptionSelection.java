package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CancelCpoSubscriptionOperation;
import app.graphql2.CommonFields;
import app.graphql2.DateTimeSchema;

import java.util.List;

/** Compiled selection set for the {@code cancelCpoSubscription} field. */
public final class CancelCpoSubscriptionSelection {
    public static final CancelCpoSubscriptionSelection INSTANCE = new CancelCpoSubscriptionSelection();
    /**
     * Selects terminationTime beside success; neither goes through i6.s_2.b.
     */
    private static final List fields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b(),
            new i6.q_2.a_2("terminationTime", DateTimeSchema.Companion.getType()).b()});
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // The operation type is read from the lower-case companion field. mutationArguments is
        // assigned in the first argument element and reused in the second, so their order is
        // fixed.
        selections = qo.v_2.e(new i6.q_2.a_2("cancelCpoSubscription", CancelCpoSubscriptionOperation.companion.getOperationType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((mutationArguments = CommonFields.INSTANCE).getCancellationReason()).b(new i6.y_2("cancellationReason")).a(),
                new i6.n_2.a_2(mutationArguments.getSubscriptionMembershipId()).b(new i6.y_2("subscriptionMembershipId")).a()})).d(fields).b());
    }

    private CancelCpoSubscriptionSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
