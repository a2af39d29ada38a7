/*
 * Holds static selection data for the vehicles connection. It is filtered by octoEvDbId,
 * vehicleMake, vehicleModel and vehicleModelVersion variables and reads totalCount plus edges of
 * vehicle nodes. Lists are declared leaf-first because each outer list reads the inner one during
 * class initialization.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.FloatScalarType;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeConnectionType;
import app.graphql2.VehicleTypeEdgeType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

public final class VehiclesQuery {
    private VehiclesQuery() {}

    public static final VehiclesQuery instance = new VehiclesQuery();

    /**
     * Eight node fields. id, batteryCapacityFull, octoEvDbId, vehicleMake and vehicleModel pass
     * their type through s_2.b, while the two availability dates and vehicleModelVersion use the
     * string type directly.
     */
    private final static List vehicleNodeSelections = v_2.p(new q_2[] {new q_2.a_2("id", s_2.b(IdScalarType.Companion.getType())).b(), new q_2.a_2("availabilityDateFrom", StringScalarType.Companion.getType()).b(), new q_2.a_2("availabilityDateTo", StringScalarType.Companion.getType()).b(), new q_2.a_2("batteryCapacityFull", s_2.b(FloatScalarType.Companion.getType())).b(), new q_2.a_2("octoEvDbId", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("vehicleMake", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("vehicleModelVersion", StringScalarType.Companion.getType()).b(), new q_2.a_2("vehicleModel", s_2.b(StringScalarType.Companion.getType())).b()});

    private final static List nodeSelections = v_2.e(new q_2.a_2("node", VehicleTypeListType.Companion.getType()).d(vehicleNodeSelections).b());

    /**
     * totalCount is an Int. The edge type passes through s_2.a and then s_2.b.
     */
    private final static List pageSelections = v_2.p(new q_2[] {new q_2.a_2("totalCount", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("edges", s_2.b(s_2.a(VehicleTypeEdgeType.Companion.getType()))).d(nodeSelections).b()});

    /**
     * Each argument value is bound to a variable of the same name as listed in the overview.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("vehicles", VehicleTypeConnectionType.Companion.getType()).a(v_2.p(new n_2[] {new n_2.a_2(QueryFieldArguments.Companion.getOctoEvDbId()).b(new y_2("octoEvDbId")).a(), new n_2.a_2(QueryFieldArguments.Companion.getVehicleMake()).b(new y_2("vehicleMake")).a(), new n_2.a_2(QueryFieldArguments.Companion.getVehicleModel()).b(new y_2("vehicleModel")).a(), new n_2.a_2(QueryFieldArguments.Companion.getVehicleModelVersion()).b(new y_2("vehicleModelVersion")).a()})).d(pageSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
