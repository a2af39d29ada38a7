package app.graphql;

import app.graphql.fields.PaymentMethodFields;
import app.graphql2.CommonFields;
import app.graphql2.PaymentMethodType;
import app.graphql2.StoreStripePaymentMethodFromSetupIntentOperation;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selection for storeStripePaymentMethodFromSetupIntent. Given a Stripe "setupIntentId", it reads
 * back the stored payment method.
 */
public final class StorePaymentMethodSelections {
    public static final StorePaymentMethodSelections INSTANCE = new StorePaymentMethodSelections();

    /**
     * The shared payment method fields apply only when the returned type is PaymentMethodType.
     * __typename is read for any type.
     */
    private static final List<i6.w_2> paymentMethodFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("PaymentMethodType", qo.v_2.e("PaymentMethodType")).b(PaymentMethodFields.INSTANCE.getPaymentMethodFields()).a()});
    private static final List<i6.q_2> paymentMethodEdgeFields = qo.v_2.e(new i6.q_2.a_2("paymentMethod", PaymentMethodType.Companion.getType()).d(paymentMethodFields).b());
    private static final List<i6.q_2> storePaymentMethodFields = qo.v_2.e(new i6.q_2.a_2("storeStripePaymentMethodFromSetupIntent", StoreStripePaymentMethodFromSetupIntentOperation.Companion.getOperationType()).a(qo.v_2.e(new i6.n_2.a_2(CommonFields.Companion.getSetupIntentId()).b(new i6.y_2("setupIntentId")).a())).d(paymentMethodEdgeFields).b());

    private StorePaymentMethodSelections() {
    }

    public final List getStorePaymentMethodSelections() {
        return storePaymentMethodFields;
    }
}
