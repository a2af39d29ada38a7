/*
 * Describes the addSavedRoute field for Apollo: one argument bound to the operation variable
 * routeId, and a non-null Boolean success as the only returned field. Both lists are static and
 * built once, and getSelections returns the outer one.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AddSavedRouteType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code addSavedRoute} field. */
public final class AddSavedRouteSelection {
    public static final AddSavedRouteSelection INSTANCE = new AddSavedRouteSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * The class-qualified reference to successSelections would still compile if that field moved
     * below this one, but it would then be null here, so the textual order matters.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("addSavedRoute", AddSavedRouteType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getRouteId()).value(new CompiledVariable("routeId")).build())).selections(AddSavedRouteSelection.successSelections).build());

    private AddSavedRouteSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
