package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoveSavedRouteType;

import java.util.List;

/** Compiled selection set for the {@code removeSavedRoute} field. */
public final class RemoveSavedRouteSelection {
    public static final RemoveSavedRouteSelection INSTANCE = new RemoveSavedRouteSelection();
    /**
     * Set before selections because static fields initialise in textual order. As in
     * AddSavedRouteSelection, success is passed through i6.s_2.b.
     */
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * The argument comes from getRouteId2, not getRouteId, yet keeps the name "routeId".
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("removeSavedRoute", RemoveSavedRouteType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getRouteId2()).value(new CompiledVariable("routeId")).build())).selections(RemoveSavedRouteSelection.successSelections).build());

    private RemoveSavedRouteSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
