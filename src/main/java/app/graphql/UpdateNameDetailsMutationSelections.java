/*
 * Builds the compiled selection tree for the updateNameDetails mutation once, during class
 * initialization, and exposes it through getSelections on the singleton INSTANCE.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UpdateNameDetailsSchema;

import java.util.List;

public final class UpdateNameDetailsMutationSelections {
    /**
     * Initialized ahead of the static block that fills updateNameDetailsFields; the empty
     * constructor touches no state, so this order causes no null read.
     */
    public static final UpdateNameDetailsMutationSelections INSTANCE = new UpdateNameDetailsMutationSelections();
    private static final List updateNameDetailsFields;

    private UpdateNameDetailsMutationSelections() {}

    public final List<? extends CompiledSelection> getSelections() {
        // Returns the same list built in the static block on every call; it holds exactly one
        // top-level field, updateNameDetails.
        return updateNameDetailsFields;
    }

    static {
        // firstName and lastName are bound to variables of the same names. The reply carries only
        // a nullable success flag, so null and false both need handling.
        updateNameDetailsFields = CollectionsKt.listOf((new CompiledField.Builder("updateNameDetails", UpdateNameDetailsSchema.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(CommonFields.Companion.getFirstName())).value(new CompiledVariable("firstName")).build(), (new CompiledArgument.Builder(CommonFields.Companion.getLastName())).value(new CompiledVariable("lastName")).build()})).selections(CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build())).build());
    }
}
