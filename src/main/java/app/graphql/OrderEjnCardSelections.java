/*
 * Describes the orderEjnCard mutation selection: eight arguments, each bound to an operation
 * variable, and a nullable success flag read back. Only the argument definitions come from
 * CommonFields; the variable names are literals here. A caller must therefore send variables named
 * address1 through address4, countryCode, firstName, lastName and postcode.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.OrderEJNCard;

import java.util.List;

/**
 * Holds GraphQL selections for placing a new EJN card order.
 * Includes mutation inputs and result structure.
 */
public final class OrderEjnCardSelections {

    /**
     * Created before the static lists; this is harmless because the constructor touches none of
     * them.
     */
    public static final OrderEjnCardSelections INSTANCE = new OrderEjnCardSelections();

    /**
     * Selects the boolean result of the mutation.
     */
    private static final List successFields = CollectionsKt.listOf(
        new CompiledField.Builder("success", (BooleanScalarType.Companion).getType())
            .build()
    );

    /**
     * Constructs the full GraphQL `orderEjnCard` request with parameterized input args and result.
     */
    private static final List orderFields = CollectionsKt.listOf(
        new CompiledField.Builder("orderEjnCard", (OrderEJNCard.Companion).getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                new CompiledArgument.Builder((CommonFields.Companion).getAddress1())
                    .value(new CompiledVariable("address1"))
                    .build(),
                new CompiledArgument.Builder((CommonFields.Companion).getAddress2())
                    .value(new CompiledVariable("address2"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getAddress3())
                    .value(new CompiledVariable("address3"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getAddress4())
                    .value(new CompiledVariable("address4"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getCountryCode())
                    .value(new CompiledVariable("countryCode"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getFirstName2())
                    .value(new CompiledVariable("firstName"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getLastName2())
                    .value(new CompiledVariable("lastName"))
                    .build(),
                 new CompiledArgument.Builder((CommonFields.Companion).getPostcode())
                    .value(new CompiledVariable("postcode"))
                    .build()
            }))
            .selections(successFields)
            .build()
    );

    /**
     * Private, so code outside the class can only use INSTANCE.
     */
    private OrderEjnCardSelections() {
        // Prevent instantiation
    }

    /**
     * Returns the full mutation selection set for EJN card order.
     *
     * @return list of GraphQL selections for card ordering
     */
    public final List<? extends CompiledSelection> getSelections() {
        // Returns the same list on every call. The arguments run from address1 to postcode. Their
        // names come from the CommonFields getters, which for the name fields are getFirstName2
        // and getLastName2, while the variables they read are plain firstName and lastName.
        return orderFields;
    }
}
