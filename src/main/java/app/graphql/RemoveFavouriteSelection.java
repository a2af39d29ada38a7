/*
 * Produces the compiled removeFavourite field. The variable locationId is bound to the charging
 * location argument from CommonFields.getChargingLocation3, and only a nullable Boolean success is
 * selected. The lists are static, created once, and shared by every caller.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoveFavouriteSchema;

import java.util.List;

/** Compiled selection set for the {@code removeFavourite} field. */
public final class RemoveFavouriteSelection {
    public static final RemoveFavouriteSelection INSTANCE = new RemoveFavouriteSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    /**
     * successSelections is referenced by class name, so it would still compile if moved below but
     * would then be null here; keep it above.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("removeFavourite", RemoveFavouriteSchema.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getChargingLocation3()).value(new CompiledVariable("locationId")).build())).selections(RemoveFavouriteSelection.successSelections).build());

    private RemoveFavouriteSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
