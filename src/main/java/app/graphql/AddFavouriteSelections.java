/*
 * Describes the addFavourite mutation selection: one root field takes the chargingLocation
 * argument, bound to the operation variable locationId, and reads back only a nullable success
 * flag. The leaf list is declared first because the root field nests it, and INSTANCE hands the
 * root list out through getSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AddFavouriteDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

public final class AddFavouriteSelections {

    public static final AddFavouriteSelections INSTANCE = new AddFavouriteSelections();

    // A field indicating whether the mutation was successful
    private static final List successFields = CollectionsKt.listOf(
            new CompiledField.Builder("success", (BooleanScalarType.Companion).getType()).build()
    );

    // Mutation selection for adding a favourite charging location
    private static final List addFavouriteFields = CollectionsKt.listOf(
            new CompiledField.Builder("addFavourite", (AddFavouriteDescriptor.Companion).getAddFavourite())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getChargingLocation())
                                    .value(new CompiledVariable("locationId"))
                                    .build()
                    ))
                    .selections(successFields)
                    .build()
    );

    private AddFavouriteSelections() {
        // private constructor to prevent instantiation
    }

    /**
     * Returns the same single-field list on every call. The caller must supply a variable named
     * exactly locationId, because the argument refers to it by that string rather than by the
     * argument's own name.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return addFavouriteFields;
    }
}
