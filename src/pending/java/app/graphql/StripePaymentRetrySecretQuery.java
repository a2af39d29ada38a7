package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.CommonFields;
import app.graphql2.GetSecretForStripePaymentRetrySchema;
import app.graphql2.SecretDataTypeDescriptor;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree that fetches the secret data needed to retry one payment, keyed by
 * payment id.
 */
public final class StripePaymentRetrySecretQuery {
    private StripePaymentRetrySecretQuery() {}

    public static final StripePaymentRetrySecretQuery instance = new StripePaymentRetrySecretQuery();

    private final static List paymentSecretFieldSelections = v_2.p(new q_2[] {new q_2.a_2("clientSecret", StringScalarType.Companion.getType()).b(), new q_2.a_2("id", StringScalarType.Companion.getType()).b(), new q_2.a_2("customerId", StringScalarType.Companion.getType()).b(), new q_2.a_2("customerEphemeralKey", StringScalarType.Companion.getType()).b()});

    /**
     * The four secret fields sit under paymentSecret, one level below the root field. The response
     * therefore nests them twice.
     */
    private final static List paymentSelections = v_2.e(new q_2.a_2("paymentSecret", SecretDataTypeDescriptor.Companion.getSecretDataType()).d(paymentSecretFieldSelections).b());

    /**
     * Takes one argument, the payment id, paired with the name "paymentId".
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("getSecretForStripePaymentRetry", GetSecretForStripePaymentRetrySchema.Companion.getType()).a(v_2.e(new n_2.a_2(CommonFields.Companion.getPaymentId()).b(new y_2("paymentId")).a())).d(paymentSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
