/*
 * Holds the compiled field tree for an activePaymentMethods query in one shared singleton. The
 * tree is a nullable list of PaymentMethodType objects, and each element selects __typename and an
 * inline fragment whose fields come from PaymentMethodFields. The static lists are built once at
 * class load, inner list first, and getSelections hands out the outer one.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.PaymentMethodFields;
import app.graphql2.PaymentMethodType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code activePaymentMethods} field. */
public final class ActivePaymentMethodsSelection {
    public static final ActivePaymentMethodsSelection INSTANCE = new ActivePaymentMethodsSelection();
    /**
     * The fragment is keyed to the single type name PaymentMethodType, used both as its type
     * condition and as its only possible type.
     */
    private static final List typenameSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
            new CompiledFragment.Builder("PaymentMethodType", CollectionsKt.listOf("PaymentMethodType")).selections(PaymentMethodFields.INSTANCE.getPaymentMethodFields()).build()});
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("activePaymentMethods", new CompiledListType(PaymentMethodType.Companion.getType())).selections(ActivePaymentMethodsSelection.typenameSelections).build());

    private ActivePaymentMethodsSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
