/*
 * Builds the Apollo compiled selection tree for a discounts query once, when the class loads, and
 * exposes it through the single INSTANCE. The static block builds the tree from the leaves upward.
 * Each inner list is created first and then attached to its parent with selections(). The tree
 * ends in one root field, discounts, whose two arguments read query variables. getSelections
 * returns that same list on every call, so all callers share one structure.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CountryTypeSchema;
import app.graphql2.DateTimeSchema;
import app.graphql2.DiscountInterfaceDescriptor;
import app.graphql2.DisplayOperatorTypeConnectionType;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.DisplayOperatorTypeEdgeType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class DiscountsQuerySelections {
    public static final DiscountsQuerySelections INSTANCE = new DiscountsQuerySelections();
    /**
     * Root selection list; assigned once in the static block and returned as is by getSelections.
     */
    private static final List discountsFields;

    private DiscountsQuerySelections() {}

    public final List<? extends CompiledSelection> getSelections() {
        return discountsFields;
    }

    static {
        // Country leaf: only alpha2, a non-null string.
        List countryFields = CollectionsKt.listOf(new CompiledField.Builder("alpha2", new CompiledNotNullType(StringScalarType.Companion.getType())).build());
        // Per-operator fields: name and __typename are non-null strings, and pk is a nullable Int.
        List operatorFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pk", IntScalarType.Companion.getType())).build(), (new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType()))).build()});
        List nodeFields = CollectionsKt.listOf((new CompiledField.Builder("node", DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType())).selections(operatorFields).build());
        // edges is a non-null list of edge objects, each selecting node, which in turn selects
        // operatorFields.
        List edgesFields = CollectionsKt.listOf((new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(DisplayOperatorTypeEdgeType.Companion.getType())))).selections(nodeFields).build());
        // Fields for each discount: __typename, pk and rate are non-null, while validFrom and
        // validTo are nullable. The fragment with type condition CountryDiscountType adds country
        // and displayOperators, so those two are selected only on objects of that type.
        List discountFragmentFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType()))).build(), (new CompiledField.Builder("rate", new CompiledNotNullType(FloatScalarType.Companion.getType()))).build(), (new CompiledField.Builder("validFrom", DateTimeSchema.Companion.getType())).build(), (new CompiledField.Builder("validTo", DateTimeSchema.Companion.getType())).build(), (new CompiledFragment.Builder("CountryDiscountType", CollectionsKt.listOf("CountryDiscountType"))).selections(CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("country", new CompiledNotNullType(CountryTypeSchema.Companion.getType()))).selections(countryFields).build(), (new CompiledField.Builder("displayOperators", DisplayOperatorTypeConnectionType.Companion.getType())).selections(edgesFields).build()})).build()});
        // discounts is a nullable list. includeUpcoming and varieties are bound to operation
        // variables of the same names, so their values are supplied when the operation runs, not
        // fixed here.
        discountsFields = CollectionsKt.listOf((new CompiledField.Builder("discounts", new CompiledListType(DiscountInterfaceDescriptor.Companion.getDiscountInterface()))).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(QueryFieldArguments.Companion.getIncludeUpcoming())).value(new CompiledVariable("includeUpcoming")).build(), (new CompiledArgument.Builder(QueryFieldArguments.Companion.getVarieties())).value(new CompiledVariable("varieties")).build()})).selections(discountFragmentFields).build());
    }
}
