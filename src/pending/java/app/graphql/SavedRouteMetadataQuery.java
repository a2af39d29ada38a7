package app.graphql;

import app.graphql.fields.VehicleFields;
import i6.q_2;
import i6.r_2;
import i6.s_2;
import i6.w_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.SavedRouteMetadataConnectionDescriptor;
import app.graphql2.SavedRouteMetadataDescriptor;
import app.graphql2.SavedRouteMetadataEdgeDescriptor;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

/**
 * Singleton selection tree for the saved route metadata connection. It is read through edges, then
 * node, then the plan fields.
 */
public final class SavedRouteMetadataQuery {
    private SavedRouteMetadataQuery() {}

    public static final SavedRouteMetadataQuery instance = new SavedRouteMetadataQuery();

    /**
     * Same VehicleType block as the other vehicle queries. __typename records the returned type
     * name.
     */
    private final static List vehicleTypeSelections = v_2.p(new w_2[] {new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b(), new r_2.a_2("VehicleType", v_2.e("VehicleType")).b(VehicleFields.INSTANCE.getVehicleFields()).a()});

    /**
     * initialSocPerc and arrivalSocPerc are Ints, and totalDriveDistance is a Float. Any type
     * changed here must still match the schema for that field. The vehicle entry nests the block
     * above.
     */
    private final static List planSelections = v_2.p(new q_2[] {new q_2.a_2("planUuid", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("waypointNames", s_2.a(StringScalarType.Companion.getType())).b(), new q_2.a_2("initialSocPerc", IntScalarType.Companion.getType()).b(), new q_2.a_2("arrivalSocPerc", IntScalarType.Companion.getType()).b(), new q_2.a_2("totalDriveDuration", IntScalarType.Companion.getType()).b(), new q_2.a_2("totalDriveDistance", FloatScalarType.Companion.getType()).b(), new q_2.a_2("excludeNonEjnLocations", BooleanScalarType.Companion.getType()).b(), new q_2.a_2("allowToll", BooleanScalarType.Companion.getType()).b(), new q_2.a_2("vehicle", VehicleTypeListType.Companion.getType()).d(vehicleTypeSelections).b()});

    private final static List nodeSelections = v_2.e(new q_2.a_2("node", SavedRouteMetadataDescriptor.Companion.getSavedRouteMetadata()).d(planSelections).b());

    private final static List edgesSelections = v_2.e(new q_2.a_2("edges", s_2.b(s_2.a(SavedRouteMetadataEdgeDescriptor.Companion.getSavedRouteMetadataEdge()))).d(nodeSelections).b());

    /**
     * Built last because it nests edgesSelections, which in turn nests nodeSelections.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("savedRouteMetadata", SavedRouteMetadataConnectionDescriptor.Companion.getSavedRouteMetadataConnection()).d(edgesSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
