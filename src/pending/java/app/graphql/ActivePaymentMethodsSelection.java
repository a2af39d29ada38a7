package app.graphql;

import app.fragment.PaymentMethodTypeFragment;
import app.graphql2.PaymentMethodType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code activePaymentMethods} field. */
public final class ActivePaymentMethodsSelection {
    public static final ActivePaymentMethodsSelection INSTANCE = new ActivePaymentMethodsSelection();
    /**
     * "__typename" is selected next to the fragment so a response object can be matched to the
     * "PaymentMethodType" type condition before PaymentMethodTypeFragment's fields are read.
     */
    private static final List typenameSelections = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(),
            new i6.r_2.a_2("PaymentMethodType", qo.v_2.e("PaymentMethodType")).b(PaymentMethodTypeFragment.INSTANCE.getSelections()).a()});
    /**
     * Needs typenameSelections already set, because static fields initialise top to bottom.
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("activePaymentMethods", i6.s_2.a(PaymentMethodType.Companion.getType())).d(ActivePaymentMethodsSelection.typenameSelections).b());

    private ActivePaymentMethodsSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
