/*
 * Builds the selection for the argument-free experimentalFeatures connection as four nested
 * levels: connection, edges, node, and the name and flag fields of each feature. Each level is a
 * static list that wraps the one beneath it, so the static block must fill them innermost first.
 * getSelections on the singleton returns the outermost list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.ExperimentalFeaturesFields;
import app.graphql2.ExperimentalFeaturesTypeConnection;
import app.graphql2.ExperimentalFeaturesTypeEdge;
import app.graphql2.StringScalarType;

import java.util.List;

public final class ExperimentalFeaturesSelection {
    /**
     * Constructed while all four lists are still null; this works because the constructor is
     * empty.
     */
    public static final ExperimentalFeaturesSelection INSTANCE = new ExperimentalFeaturesSelection();
    private static final List featureFields;
    private static final List nodeFields;
    private static final List edgesFields;
    private static final List experimentalFeaturesFields;

    private ExperimentalFeaturesSelection() {}

    /**
     * Returns the shared experimentalFeatures list; the inner lists are private and reachable only
     * through it.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return experimentalFeaturesFields;
    }

    static {
        // isEnabled is the only nullable flag; name, hasState and isVisible are declared non-null.
        featureFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("hasState", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("isEnabled", BooleanScalarType.Companion.getType())).build(), (new CompiledField.Builder("isVisible", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build()});
        // node is not wrapped in notNull, and neither are the edge entries or the connection. A
        // reader therefore has to null-check the connection, each edge and each node before
        // reading a feature.
        nodeFields = CollectionsKt.listOf((new CompiledField.Builder("node", ExperimentalFeaturesFields.Companion.getExperimentalFeaturesType())).selections(featureFields).build());
        // edges is a required list whose entries may be null, and the experimentalFeatures
        // connection itself is nullable.
        edgesFields = CollectionsKt.listOf((new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ExperimentalFeaturesTypeEdge.Companion.getType())))).selections(nodeFields).build());
        // Built last because it embeds edges, which embeds node, which embeds the feature fields.
        experimentalFeaturesFields = CollectionsKt.listOf((new CompiledField.Builder("experimentalFeatures", ExperimentalFeaturesTypeConnection.Companion.getType())).selections(edgesFields).build());
    }
}
