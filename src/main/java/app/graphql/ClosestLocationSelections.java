/*
 * Describes a query for the closest location to the point in the coords variable, limited by the
 * proximity variable. It reads back only that location's non-null integer locationId.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.ClosestLocationType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;

import java.util.List;

public final class ClosestLocationSelections {
    public static final ClosestLocationSelections INSTANCE = new ClosestLocationSelections();

    /**
     * locationId is typed as a non-null Int, so any closestLocation object that comes back must
     * carry it. The closestLocation field itself stays nullable.
     */
    private static final List<CompiledField> locationIdFields = CollectionsKt.listOf(new CompiledField.Builder("locationId", new CompiledNotNullType(IntScalarType.Companion.getType())).build());
    /**
     * The point comes from the variable named coords, not coordinates, through the
     * getSearchCoordinatesAlt argument. proximity is passed through under its own name.
     */
    private static final List<CompiledField> closestLocationFields = CollectionsKt.listOf(new CompiledField.Builder("closestLocation", ClosestLocationType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryFieldArguments.Companion.getProximity()).value(new CompiledVariable("proximity")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getSearchCoordinatesAlt()).value(new CompiledVariable("coords")).build()})).selections(locationIdFields).build());

    private ClosestLocationSelections() {
    }

    /**
     * Returns the same root list on every call.
     */
    public final List<? extends CompiledSelection> getClosestLocationSelections() {
        return closestLocationFields;
    }
}
