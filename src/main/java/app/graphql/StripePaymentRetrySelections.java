/*
 * Describes the processStripePaymentRetry mutation selection. The root field passes the argument
 * from CommonFields getPaymentIntentId, valued from the operation variable paymentIntentId, and
 * reads back a non-null success flag. successFields comes first in the class because static
 * initializers run in text order and the mutation field nests that list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ProcessStripePaymentRetrySchema;

import java.util.List;

public final class StripePaymentRetrySelections {
    /**
     * Single shared instance; it holds no state.
     */
    public static final StripePaymentRetrySelections INSTANCE = new StripePaymentRetrySelections();

    // Success flag returned after calling the mutation
    private static final List successFields = CollectionsKt.listOf(
            new CompiledField.Builder("success", new CompiledNotNullType((BooleanScalarType.Companion).getType())).build()
    );

    // Mutation to process Stripe payment retry
    private static final List retryFields = CollectionsKt.listOf(
            new CompiledField.Builder("processStripePaymentRetry", (ProcessStripePaymentRetrySchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getPaymentIntentId())
                                    .value(new CompiledVariable("paymentIntentId"))
                                    .build()
                    ))
                    .selections(successFields)
                    .build()
    );

    private StripePaymentRetrySelections() {
        // prevent instantiation
    }

    /**
     * Returns the same list on every call. The request needs a variable named exactly
     * paymentIntentId.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return retryFields;
    }
}
