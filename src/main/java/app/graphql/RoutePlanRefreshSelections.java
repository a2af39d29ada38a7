/*
 * Describes the refreshRoutePlan mutation selection. The root field takes the argument from
 * CommonFields getRouteParams and reads back __typename plus the RoutePlanFields selections inside
 * a fragment typed RoutePlan. The argument's value is a map built with MapsKt.mapOf rather than a
 * bare variable. Its one key, planUuid, holds the routeId variable, so the server receives an
 * input object and only routeId needs supplying.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.graphql.fields.RoutePlanFields;
import app.graphql2.CommonFields;
import app.graphql2.RoutePlanType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * GraphQL field selection container for the "refreshRoutePlan" mutation.
 * Defines the structure used to retrieve updated route plan data.
 */
public final class RoutePlanRefreshSelections {

    /**
     * Created before the static lists, which the empty constructor never reads.
     */
    public static final RoutePlanRefreshSelections INSTANCE = new RoutePlanRefreshSelections();

    // -----------------------------------------------------------------------------
    // Union type: RoutePlanType
    // -----------------------------------------------------------------------------

    private static final List routePlanFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledFragment.Builder("RoutePlan", CollectionsKt.listOf("RoutePlan"))
            .selections(RoutePlanFields.INSTANCE.getSelections())
            .build()
    });

    // -----------------------------------------------------------------------------
    // Root field: refreshRoutePlan mutation
    // -----------------------------------------------------------------------------

    // The argument value is an object whose planUuid comes from the routeId variable
    private static final List selections = CollectionsKt.listOf(
        new CompiledField.Builder("refreshRoutePlan", (RoutePlanType.Companion).getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder((CommonFields.Companion).getRouteParams())
                .value(MapsKt.mapOf(TuplesKt.to("planUuid", new CompiledVariable("routeId"))))
                .build()))
            .selections(routePlanFields)
            .build()
    );

    private RoutePlanRefreshSelections() { }

    /**
     * Returns the same list on every call. When the result's __typename is RoutePlan, the
     * fragment's fields apply; otherwise only __typename is read. For example, variables {routeId:
     * "abc"} yield the argument object {planUuid: "abc"}.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
