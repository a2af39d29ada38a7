/*
 * Describes the selection for storing a Stripe payment method from a setup intent. The
 * setupIntentId variable is the only argument, and the result's paymentMethod is read through a
 * shared fragment. The lists are declared from the leaf up, because each initializer reads the one
 * above it.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.PaymentMethodFields;
import app.graphql2.CommonFields;
import app.graphql2.PaymentMethodType;
import app.graphql2.StoreStripePaymentMethodFromSetupIntentOperation;
import app.graphql2.StringScalarType;

import java.util.List;

public final class StorePaymentMethodSelections {
    public static final StorePaymentMethodSelections INSTANCE = new StorePaymentMethodSelections();

    /**
     * __typename is always read, while the PaymentMethodFields selections apply only when that
     * type is PaymentMethodType.
     */
    private static final List<CompiledSelection> paymentMethodFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("PaymentMethodType", CollectionsKt.listOf("PaymentMethodType")).selections(PaymentMethodFields.INSTANCE.getPaymentMethodFields()).build()});
    /**
     * paymentMethod is nullable within the operation's result object.
     */
    private static final List<CompiledField> paymentMethodEdgeFields = CollectionsKt.listOf(new CompiledField.Builder("paymentMethod", PaymentMethodType.Companion.getType()).selections(paymentMethodFields).build());
    /**
     * Root field. Its one argument, from getSetupIntentId, reads the setupIntentId variable.
     */
    private static final List<CompiledField> storePaymentMethodFields = CollectionsKt.listOf(new CompiledField.Builder("storeStripePaymentMethodFromSetupIntent", StoreStripePaymentMethodFromSetupIntentOperation.Companion.getOperationType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getSetupIntentId()).value(new CompiledVariable("setupIntentId")).build())).selections(paymentMethodEdgeFields).build());

    private StorePaymentMethodSelections() {
    }

    /**
     * Returns the same root list on every call.
     */
    public final List<? extends CompiledSelection> getStorePaymentMethodSelections() {
        return storePaymentMethodFields;
    }
}
