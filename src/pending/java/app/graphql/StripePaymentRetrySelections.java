package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ProcessStripePaymentRetrySchema;

import java.util.List;

public final class StripePaymentRetrySelections {
    /**
     * Initialized ahead of the lists below, so the constructor must never read them.
     */
    public static final StripePaymentRetrySelections INSTANCE = new StripePaymentRetrySelections();

    // Success flag returned after calling the mutation
    private static final List successFields = qo.v_2.e(
            new i6.q_2.a_2("success", i6.s_2.b((BooleanScalarType.Companion).getType())).b()
    );

    // Mutation to process Stripe payment retry
    private static final List retryFields = qo.v_2.e(
            new i6.q_2.a_2("processStripePaymentRetry", (ProcessStripePaymentRetrySchema.Companion).getType())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((CommonFields.Companion).getPaymentIntentId())
                                    .b(new i6.y_2("paymentIntentId"))
                                    .a()
                    ))
                    .d(successFields)
                    .b()
    );

    private StripePaymentRetrySelections() {
        // prevent instantiation
    }

    public final List getSelections() {
        // Returns the shared processStripePaymentRetry selection. Its single argument is bound to
        // paymentIntentId, and only success is read back.
        return retryFields;
    }
}
