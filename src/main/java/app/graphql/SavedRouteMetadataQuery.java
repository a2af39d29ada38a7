/*
 * Describes the savedRouteMetadata connection. It walks root to edges to node to route plan
 * fields, and the plan's vehicle goes through a VehicleType fragment. Each level is a static list
 * built before the level above it, because the outer list embeds the inner one during class
 * initialization. No arguments are passed, and getSelections returns the shared root list.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.VehicleFields;
import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.SavedRouteMetadataConnectionDescriptor;
import app.graphql2.SavedRouteMetadataDescriptor;
import app.graphql2.SavedRouteMetadataEdgeDescriptor;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

public final class SavedRouteMetadataQuery {
    private SavedRouteMetadataQuery() {}

    public static final SavedRouteMetadataQuery instance = new SavedRouteMetadataQuery();

    /**
     * __typename is selected alongside the fragment. The fragment's VehicleFields selections apply
     * only when the vehicle's type is VehicleType.
     */
    private final static List vehicleTypeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("VehicleType", CollectionsKt.listOf("VehicleType")).selections(VehicleFields.INSTANCE.getVehicleFields()).build()});

    /**
     * Only planUuid is non-null. waypointNames is a nullable list of nullable strings, and the SOC
     * percentages and drive duration are Int while distance is Float. vehicle reuses
     * vehicleTypeSelections, so that list must be declared above this one.
     */
    private final static List planSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("planUuid", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("waypointNames", new CompiledListType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("initialSocPerc", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("arrivalSocPerc", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("totalDriveDuration", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("totalDriveDistance", FloatScalarType.Companion.getType()).build(), new CompiledField.Builder("excludeNonEjnLocations", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("allowToll", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("vehicle", VehicleTypeListType.Companion.getType()).selections(vehicleTypeSelections).build()});

    /**
     * Each edge's node uses the plan fields. The node type is not wrapped, so a node may be null.
     */
    private final static List nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", SavedRouteMetadataDescriptor.Companion.getSavedRouteMetadata()).selections(planSelections).build());

    /**
     * The outer wrapper makes the edges list itself non-null while leaving each edge nullable. For
     * example, an empty list fits this shape, but a null list does not.
     */
    private final static List edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(SavedRouteMetadataEdgeDescriptor.Companion.getSavedRouteMetadataEdge()))).selections(nodeSelections).build());

    /**
     * The connection field is nullable and takes no arguments, so it always requests the full set
     * of saved routes the server returns.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("savedRouteMetadata", SavedRouteMetadataConnectionDescriptor.Companion.getSavedRouteMetadataConnection()).selections(edgesSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
