/*
 * Assembles the compiled tree for the allDisplayOperators query in connection form: the root field
 * selects edges, each edge selects node, and each node selects __typename, pk, name and isEjn. The
 * static block builds the lists innermost first, because each outer field embeds the list built
 * just before it. getSelections exposes only the root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.DisplayOperatorConnectionTypeConnectionDescriptor;
import app.graphql2.DisplayOperatorConnectionTypeEdgeDescriptor;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code allDisplayOperators} field. */
public final class AllDisplayOperatorsSelection {
    public static final AllDisplayOperatorsSelection INSTANCE = new AllDisplayOperatorsSelection();
    private static final List nodeFields;
    private static final List nodeSelections;
    private static final List edgesSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // __typename and name are non-null strings, while pk (Int) and isEjn (Boolean) may come
        // back null. stringType is captured in the first element and reused for name.
        nodeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType((stringType = StringScalarType.Companion).getType())).build(),
                new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("name", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("isEjn", BooleanScalarType.Companion.getType()).build()});
        nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType()).selections(nodeFields).build());
        // The edges list itself is non-null, but its element type is not wrapped, so individual
        // edges may be null.
        edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(DisplayOperatorConnectionTypeEdgeDescriptor.Companion.getDisplayOperatorConnectionTypeEdge()))).selections(nodeSelections).build());
        selections = CollectionsKt.listOf(new CompiledField.Builder("allDisplayOperators", DisplayOperatorConnectionTypeConnectionDescriptor.Companion.getDisplayOperatorConnectionTypeConnection()).selections(edgesSelections).build());
    }

    private AllDisplayOperatorsSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
