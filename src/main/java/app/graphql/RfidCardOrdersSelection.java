package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.CardDesignOptions;
import app.graphql2.DateTimeSchema;
import app.graphql2.EjnCardOrderStatus;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.RFIDCardOrderConnectionSchema;
import app.graphql2.RFIDCardOrderEdgeSchema;
import app.graphql2.RFIDCardOrderSchema;

import java.util.List;

/** Compiled selection set for the {@code rfidCardOrders} field. */
public final class RfidCardOrdersSelection {
    public static final RfidCardOrdersSelection INSTANCE = new RfidCardOrdersSelection();
    /**
     * Of these fields, "id" and "createdAt" go through i6.s_2.b; "pk", "cardDesign" and "status"
     * are passed as plain types.
     */
    private static final List nodeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
            new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateTimeSchema.Companion.getType())).build(),
            new CompiledField.Builder("cardDesign", CardDesignOptions.Companion.getType()).build(), new CompiledField.Builder("status", EjnCardOrderStatus.Companion.getType()).build()});
    /**
     * node, edges and rfidCardOrders nest in that order, each built from the list declared just
     * above. These lines must keep their sequence.
     */
    private static final List nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", RFIDCardOrderSchema.Companion.getType()).selections(RfidCardOrdersSelection.nodeFields).build());
    private static final List edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(RFIDCardOrderEdgeSchema.Companion.getType()))).selections(RfidCardOrdersSelection.nodeSelections).build());
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("rfidCardOrders", RFIDCardOrderConnectionSchema.Companion.getType()).selections(RfidCardOrdersSelection.edgesSelections).build());

    private RfidCardOrdersSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
