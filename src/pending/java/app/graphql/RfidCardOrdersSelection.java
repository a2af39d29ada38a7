package app.graphql;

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
    private static final List nodeFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("id", i6.s_2.b(IdScalarType.Companion.getType())).b(),
            new i6.q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new i6.q_2.a_2("createdAt", i6.s_2.b(DateTimeSchema.Companion.getType())).b(),
            new i6.q_2.a_2("cardDesign", CardDesignOptions.Companion.getType()).b(), new i6.q_2.a_2("status", EjnCardOrderStatus.Companion.getType()).b()});
    /**
     * node, edges and rfidCardOrders nest in that order, each built from the list declared just
     * above. These lines must keep their sequence.
     */
    private static final List nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", RFIDCardOrderSchema.Companion.getType()).d(RfidCardOrdersSelection.nodeFields).b());
    private static final List edgesSelections = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(RFIDCardOrderEdgeSchema.Companion.getType()))).d(RfidCardOrdersSelection.nodeSelections).b());
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("rfidCardOrders", RFIDCardOrderConnectionSchema.Companion.getType()).d(RfidCardOrdersSelection.edgesSelections).b());

    private RfidCardOrdersSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
