/*
 * Produces the compiled cancelEjnCard field. Its single argument, the CommonFields definition from
 * getPrimaryKey3, takes the operation variable referenceNumber, and the only field read back is a
 * nullable Boolean success.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CancelEjnCardFields;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code cancelEjnCard} field. */
public final class CancelAcmeCardSelection {
    public static final CancelAcmeCardSelection INSTANCE = new CancelAcmeCardSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    /**
     * The emitted field name is the literal cancelEjnCard whatever this class is called. The
     * argument value is the variable named referenceNumber, which the operation must declare.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("cancelEjnCard", CancelEjnCardFields.Companion.getCancelEjnCardType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getPrimaryKey3()).value(new CompiledVariable("referenceNumber")).build())).selections(CancelAcmeCardSelection.successSelections).build());

    private CancelAcmeCardSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
