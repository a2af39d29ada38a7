/*
 * Builds the compiled selections for a query of experimentalFeatures and returns them through
 * INSTANCE.getSelections. The result is shaped as a connection: experimentalFeatures, then edges,
 * then node, then the feature fields. The four static fields are assigned innermost first, and
 * each later one reads the field just set, so their order in the static block must be kept.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.ExperimentalFeaturesFields;
import app.graphql2.ExperimentalFeaturesTypeConnection;
import app.graphql2.ExperimentalFeaturesTypeEdge;
import app.graphql2.StringScalarType;

import compiled.Field;
import compiled.Type;

import collections.Lists;

import java.util.List;

public final class ExperimentalFeaturesQuery {
    public static final ExperimentalFeaturesQuery INSTANCE = new ExperimentalFeaturesQuery();
    private static final List featureFields;
    private static final List nodeFields;
    private static final List edgesFields;
    private static final List experimentalFeaturesFields;

    private ExperimentalFeaturesQuery() {}

    public final List getSelections() {
        return experimentalFeaturesFields;
    }

    static {
        // name, hasState and isVisible are wrapped in Type.nonNull; isEnabled is not.
        featureFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("name", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("hasState", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("isEnabled", BooleanScalarType.Companion.getType())).build(), (new Field.FieldBuilder("isVisible", Type.nonNull(BooleanScalarType.Companion.getType()))).build()});
        nodeFields = Lists.listOf((new Field.FieldBuilder("node", ExperimentalFeaturesFields.Companion.getExperimentalFeaturesType())).selections(featureFields).build());
        // edges is a Type.nonNull list of edge objects, each selecting node.
        edgesFields = Lists.listOf((new Field.FieldBuilder("edges", Type.nonNull(Type.list(ExperimentalFeaturesTypeEdge.Companion.getType())))).selections(nodeFields).build());
        experimentalFeaturesFields = Lists.listOf((new Field.FieldBuilder("experimentalFeatures", ExperimentalFeaturesTypeConnection.Companion.getType())).selections(edgesFields).build());
    }
}
