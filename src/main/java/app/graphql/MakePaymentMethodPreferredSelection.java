/*
 * Describes the makePaymentMethodPreferred field. The variable paymentMethodId feeds the argument
 * that CommonFields gives as getPaymentMethodId2, and the result selects a non-null Boolean
 * success. Both lists are built once when the class loads.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.MakePaymentMethodPreferredOperation;

import java.util.List;

/** Compiled selection set for the {@code makePaymentMethodPreferred} field. */
public final class MakePaymentMethodPreferredSelection {
    public static final MakePaymentMethodPreferredSelection INSTANCE = new MakePaymentMethodPreferredSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * The field type is fetched with getOperationType, as in cancelCpoSubscription, rather than
     * with getType. successSelections must remain above this line or it is still null when read.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("makePaymentMethodPreferred", MakePaymentMethodPreferredOperation.Companion.getOperationType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getPaymentMethodId2()).value(new CompiledVariable("paymentMethodId")).build())).selections(MakePaymentMethodPreferredSelection.successSelections).build());

    private MakePaymentMethodPreferredSelection() {
    }

    /**
     * Returns the same static list on every call.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
