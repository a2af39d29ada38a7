/*
 * Lays out the cancelEjnCard field, pairing the getPrimaryKey3 argument with the name
 * referenceNumber and selecting success. It uses the same names and schema types as
 * CancelAcmeCardSelection.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CancelEjnCardFields;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code cancelEjnCard} field. */
public final class CancelEjnCardSelection {
    public static final CancelEjnCardSelection INSTANCE = new CancelEjnCardSelection();
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    /**
     * successSelections is read by qualified name, so it must remain above this field to be set
     * when read.
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("cancelEjnCard", CancelEjnCardFields.Companion.getCancelEjnCardType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getPrimaryKey3()).b(new i6.y_2("referenceNumber")).a())).d(CancelEjnCardSelection.successSelections).b());

    private CancelEjnCardSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
