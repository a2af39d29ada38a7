/*
 * Builds the compiled routePlan field, which takes the variable routeParams and selects __typename
 * plus an inline fragment on RoutePlan whose fields come from RoutePlanFields. The fragment list
 * is built first and embedded in the root field, which getSelections returns.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.RoutePlanFields;
import app.graphql2.CommonFields;
import app.graphql2.RoutePlanType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code routePlan} field. */
public final class RoutePlanSelection {
    public static final RoutePlanSelection INSTANCE = new RoutePlanSelection();
    /**
     * RoutePlanFields.INSTANCE is read during this class's static initialisation, so
     * RoutePlanFields is initialised at that moment if it has not been already.
     */
    private static final List typenameSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
            new CompiledFragment.Builder("RoutePlan", CollectionsKt.listOf("RoutePlan")).selections(RoutePlanFields.INSTANCE.getSelections()).build()});
    /**
     * The variable is routeParams; any operation using this tree must declare it.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("routePlan", RoutePlanType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getRouteParams()).value(new CompiledVariable("routeParams")).build())).selections(RoutePlanSelection.typenameSelections).build());

    private RoutePlanSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
