package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.CardDesignOptions;
import app.graphql2.EJNCardConnectionType;
import app.graphql2.EJNCardEdgeType;
import app.graphql2.EJNCardType;
import app.graphql2.EjnTokenStatus;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code ejnCards} field. */
public final class EjnCardsSelection {
    public static final EjnCardsSelection INSTANCE = new EjnCardsSelection();
    private static final List cardFields;
    private static final List nodeSelections;
    private static final List edgesSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is assigned in the "nameOnCard" element and reused for "number", so that
        // element must stay ahead of it or definite assignment fails. "nameOnCard" is the only
        // string here not passed through i6.s_2.b.
        cardFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("design", CardDesignOptions.Companion.getType()).build(),
                new CompiledField.Builder("nameOnCard", (stringType = StringScalarType.Companion).getType()).build(), new CompiledField.Builder("number", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledField.Builder("status", new CompiledNotNullType(EjnTokenStatus.Companion.getType())).build(),
                new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build()});
        // cardFields nests into node, node into edges, and edges into ejnCards; each line needs
        // the list built on the line before.
        nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", EJNCardType.Companion.getType()).selections(cardFields).build());
        edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EJNCardEdgeType.Companion.getType()))).selections(nodeSelections).build());
        selections = CollectionsKt.listOf(new CompiledField.Builder("ejnCards", EJNCardConnectionType.Companion.getType()).selections(edgesSelections).build());
    }

    private EjnCardsSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
