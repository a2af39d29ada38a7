/*
 * Describes the enrolAccountInCpoSubscription call as a static tree of Apollo compiled fields. It
 * has one argument, bound to the subscriptionOffer variable, and a nested selection of the success
 * flag. The lists are built once in the static block and handed out through the singleton.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.EnrolAccountInCpoSubscriptionOperation;

import java.util.List;

public final class EnrolAccountInCpoSubscriptionSelections {
    /**
     * Created before the static block assigns the two lists. The empty constructor reads neither,
     * so their null state at that moment has no effect.
     */
    public static final EnrolAccountInCpoSubscriptionSelections INSTANCE = new EnrolAccountInCpoSubscriptionSelections();
    private static final List successFields;
    private static final List enrolAccountInCpoSubscriptionFields;

    private EnrolAccountInCpoSubscriptionSelections() {}

    /**
     * Gives every caller the same one-element list, whose only field nests successFields.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return enrolAccountInCpoSubscriptionFields;
    }

    static {
        // Built before the mutation field, which embeds it. success is nullable here, so callers
        // must handle null as well as false.
        successFields = CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build());
        // The single argument reads the subscriptionOffer variable.
        enrolAccountInCpoSubscriptionFields = CollectionsKt.listOf((new CompiledField.Builder("enrolAccountInCpoSubscription", EnrolAccountInCpoSubscriptionOperation.Companion.getOperationType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(CommonFields.Companion.getSubscriptionOffer())).value(new CompiledVariable("subscriptionOffer")).build())).selections(successFields).build());
    }
}
