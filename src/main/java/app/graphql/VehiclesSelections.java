/*
 * Describes the vehicles connection. It is filtered by four variables and returns a total count
 * plus edges of vehicle nodes. Lists are declared leaf-first (node fields, node, page, root),
 * because each outer list embeds the inner one while the class initializes. getSelections returns
 * the root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.FloatScalarType;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeConnectionType;
import app.graphql2.VehicleTypeEdgeType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

public final class VehiclesSelections {
    private VehiclesSelections() {}

    public static final VehiclesSelections instance = new VehiclesSelections();

    /**
     * id, batteryCapacityFull, octoEvDbId, vehicleMake and vehicleModel are non-null.
     * availabilityDateFrom, availabilityDateTo and vehicleModelVersion may be null, and the two
     * dates are selected as plain strings rather than a date type.
     */
    private final static List vehicleNodeSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("availabilityDateFrom", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("availabilityDateTo", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("batteryCapacityFull", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(), new CompiledField.Builder("octoEvDbId", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("vehicleMake", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("vehicleModelVersion", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("vehicleModel", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});

    /**
     * The node is nullable and reads the eight fields above.
     */
    private final static List nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", VehicleTypeListType.Companion.getType()).selections(vehicleNodeSelections).build());

    /**
     * totalCount is a required Int. The edges list is required too, but each edge may be null, so
     * 3 for the count with an empty edges list still fits.
     */
    private final static List pageSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("totalCount", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(VehicleTypeEdgeType.Companion.getType()))).selections(nodeSelections).build()});

    /**
     * All four arguments take their values from request variables of the same names: octoEvDbId,
     * vehicleMake, vehicleModel and vehicleModelVersion.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("vehicles", VehicleTypeConnectionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(QueryFieldArguments.Companion.getOctoEvDbId()).value(new CompiledVariable("octoEvDbId")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleMake()).value(new CompiledVariable("vehicleMake")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleModel()).value(new CompiledVariable("vehicleModel")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleModelVersion()).value(new CompiledVariable("vehicleModelVersion")).build()})).selections(pageSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
