package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.MakePaymentMethodPreferredOperation;

import java.util.List;

/** Compiled selection set for the {@code makePaymentMethodPreferred} field. */
public final class MakePaymentMethodPreferredSelection {
    public static final MakePaymentMethodPreferredSelection INSTANCE = new MakePaymentMethodPreferredSelection();
    /**
     * Must be declared above selections, because static fields are set top to bottom.
     */
    private static final List successSelections = qo.v_2.e(new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType())).b());
    /**
     * The operation type is read from the lower-case companion field, and getPaymentMethodId2 is
     * bound as "paymentMethodId".
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("makePaymentMethodPreferred", MakePaymentMethodPreferredOperation.companion.getOperationType())
            .a(qo.v_2.e(new i6.n_2.a_2(CommonFields.INSTANCE.getPaymentMethodId2()).b(new i6.y_2("paymentMethodId")).a())).d(MakePaymentMethodPreferredSelection.successSelections).b());

    private MakePaymentMethodPreferredSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
