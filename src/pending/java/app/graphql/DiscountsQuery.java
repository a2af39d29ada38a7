/*
 * Builds a compiled selection tree for a discounts query once, at class load, from the compiled.*
 * builders. It exposes the tree via INSTANCE.getSelections, which returns a raw List. The static
 * block creates leaf lists first and passes each into its parent's selections or fields call. The
 * tree ends in the root field discounts, which has two variable-bound arguments.
 */
package app.graphql;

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

import compiled.Argument;
import compiled.Field;
import compiled.Selection;
import compiled.Type;
import compiled.TypeFragment;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class DiscountsQuery {
    public static final DiscountsQuery INSTANCE = new DiscountsQuery();
    private static final List discountsFields;

    private DiscountsQuery() {}

    public final List getSelections() {
        return discountsFields;
    }

    static {
        // Country leaf: alpha2 wrapped in Type.nonNull.
        List countryFields = Lists.listOf(new Field.FieldBuilder("alpha2", Type.nonNull(StringScalarType.Companion.getType())).build());
        // Operator fields: name and __typename are wrapped in Type.nonNull, while pk is left as a
        // bare Int type.
        List operatorFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("name", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("pk", IntScalarType.Companion.getType())).build(), (new Field.FieldBuilder("__typename", Type.nonNull(StringScalarType.Companion.getType()))).build()});
        List nodeFields = Lists.listOf((new Field.FieldBuilder("node", DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType())).selections(operatorFields).build());
        // edges wraps Type.list of the edge type in Type.nonNull and nests node, which nests
        // operatorFields.
        List edgesFields = Lists.listOf((new Field.FieldBuilder("edges", Type.nonNull(Type.list(DisplayOperatorTypeEdgeType.Companion.getType())))).selections(nodeFields).build());
        // Selections on each discount. The array is typed Selection[] because it mixes fields with
        // a TypeFragment. That fragment is built with the type name CountryDiscountType and a
        // one-element list of the same name, and it attaches country and displayOperators through
        // fields().
        List discountFragmentFields = Lists.listOf(new Selection[]{(new Field.FieldBuilder("__typename", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("pk", Type.nonNull(IntScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("rate", Type.nonNull(FloatScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("validFrom", DateTimeSchema.Companion.getType())).build(), (new Field.FieldBuilder("validTo", DateTimeSchema.Companion.getType())).build(), (new TypeFragment.TypeFragmentBuilder("CountryDiscountType", Lists.listOf("CountryDiscountType"))).fields(Lists.listOf(new Field[]{(new Field.FieldBuilder("country", Type.nonNull(CountryTypeSchema.Companion.getType()))).selections(countryFields).build(), (new Field.FieldBuilder("displayOperators", DisplayOperatorTypeConnectionType.Companion.getType())).selections(edgesFields).build()})).build()});
        // The two arguments read the variables includeUpcoming and varieties through variable(),
        // so their values are supplied per request rather than fixed here.
        discountsFields = Lists.listOf((new Field.FieldBuilder("discounts", Type.list(DiscountInterfaceDescriptor.Companion.getDiscountInterface()))).arguments(Lists.listOf(new Argument[]{(new Argument.ArgumentBuilder(QueryFieldArguments.Companion.getIncludeUpcoming())).variable(new Variable("includeUpcoming")).build(), (new Argument.ArgumentBuilder(QueryFieldArguments.Companion.getVarieties())).variable(new Variable("varieties")).build()})).selections(discountFragmentFields).build());
    }
}
