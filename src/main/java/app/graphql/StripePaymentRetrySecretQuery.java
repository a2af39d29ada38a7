/*
 * Describes the getSecretForStripePaymentRetry field, keyed by the paymentId variable. It selects
 * a nested paymentSecret object with four string leaves. Lists are built from the leaves up, and
 * getSelections returns the root list shared by every caller.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.GetSecretForStripePaymentRetrySchema;
import app.graphql2.SecretDataTypeDescriptor;
import app.graphql2.StringScalarType;

import java.util.List;

public final class StripePaymentRetrySecretQuery {
    private StripePaymentRetrySecretQuery() {}

    public static final StripePaymentRetrySecretQuery instance = new StripePaymentRetrySecretQuery();

    /**
     * clientSecret, id, customerId and customerEphemeralKey are all nullable strings. This list
     * must stay declared above paymentSelections, which reads it.
     */
    private final static List paymentSecretFieldSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("clientSecret", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("id", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("customerId", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("customerEphemeralKey", StringScalarType.Companion.getType()).build()});

    /**
     * paymentSecret is nullable, and its four leaves apply only when the object is present.
     */
    private final static List paymentSelections = CollectionsKt.listOf(new CompiledField.Builder("paymentSecret", SecretDataTypeDescriptor.Companion.getSecretDataType()).selections(paymentSecretFieldSelections).build());

    /**
     * The argument definition comes from CommonFields, and its value is taken from the paymentId
     * variable on each request.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("getSecretForStripePaymentRetry", GetSecretForStripePaymentRetrySchema.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getPaymentId()).value(new CompiledVariable("paymentId")).build())).selections(paymentSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
