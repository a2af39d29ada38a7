/*
 * Builds the compiled addUserVehicle field: three arguments fed from the variables name,
 * octoEvDbId and regNumber, and a nullable Boolean success. The argument list and outer field are
 * assembled in the static block. That block runs after the field initialisers above it, so
 * successSelections is already set when it is read.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AddUserVehicleType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addUserVehicle} field. */
public final class AddUserVehicleSelection {
    public static final AddUserVehicleSelection INSTANCE = new AddUserVehicleSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    private static final List selections;

    static {
        // Holds the CommonFields companion so its argument definitions can be fetched without
        // repeating the qualified name. It is assigned inside the first argument expression and
        // reused by the other two.
        CommonFields.Companion mutationArguments;
        selections = CollectionsKt.listOf(new CompiledField.Builder("addUserVehicle", AddUserVehicleType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((mutationArguments = CommonFields.Companion).getName()).value(new CompiledVariable("name")).build(),
                new CompiledArgument.Builder(mutationArguments.getOctoEvDbId()).value(new CompiledVariable("octoEvDbId")).build(),
                new CompiledArgument.Builder(mutationArguments.getRegNumber()).value(new CompiledVariable("regNumber")).build()})).selections(successSelections).build());
    }

    private AddUserVehicleSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
