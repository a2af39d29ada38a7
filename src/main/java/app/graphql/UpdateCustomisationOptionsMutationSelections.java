/*
 * Holds the compiled selection tree for the updateCustomisationOptions mutation as one shared
 * static list, built once when the class initializes and handed out by getSelections on the
 * singleton INSTANCE.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UpdateCustomisationOptionsSchema;

import java.util.List;

public final class UpdateCustomisationOptionsMutationSelections {
    /**
     * Java runs static initializers in textual order, so this is created before the static block
     * below assigns the list; the constructor is empty, so nothing reads the list while it is
     * still null.
     */
    public static final UpdateCustomisationOptionsMutationSelections INSTANCE = new UpdateCustomisationOptionsMutationSelections();
    private static final List updateCustomisationOptionsFields;

    private UpdateCustomisationOptionsMutationSelections() {}

    public final List<? extends CompiledSelection> getSelections() {
        // Returns the one list assigned in the static block, so every call gets the same object,
        // seen through a wildcard element type.
        return updateCustomisationOptionsFields;
    }

    static {
        // Arguments read the avatar and mapStyle variables. Only success is selected and it is
        // nullable, so a null reply must be told apart from false.
        updateCustomisationOptionsFields = CollectionsKt.listOf((new CompiledField.Builder("updateCustomisationOptions", UpdateCustomisationOptionsSchema.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(CommonFields.Companion.getAvatar())).value(new CompiledVariable("avatar")).build(), (new CompiledArgument.Builder(CommonFields.Companion.getMapStyle())).value(new CompiledVariable("mapStyle")).build()})).selections(CollectionsKt.listOf((new CompiledField.Builder("success", BooleanScalarType.Companion.getType())).build())).build());
    }
}
