package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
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
    private static final List fields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build(),
            new CompiledField.Builder("terminationTime", DateTimeSchema.Companion.getType()).build()});
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // The operation type is read from the lower-case companion field. mutationArguments is
        // assigned in the first argument element and reused in the second, so their order is
        // fixed.
        selections = CollectionsKt.listOf(new CompiledField.Builder("cancelCpoSubscription", CancelCpoSubscriptionOperation.Companion.getOperationType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((mutationArguments = CommonFields.Companion).getCancellationReason()).value(new CompiledVariable("cancellationReason")).build(),
                new CompiledArgument.Builder(mutationArguments.getSubscriptionMembershipId()).value(new CompiledVariable("subscriptionMembershipId")).build()})).selections(fields).build());
    }

    private CancelCpoSubscriptionSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
