package app.graphql;

import fields.ConnectorStandardGroupTypeFields;
import app.graphql.fields.VehicleFields;
import i6.q_2;
import i6.r_2;
import i6.s_2;
import i6.w_2;
import qo.v_2;
import app.graphql2.ConnectorStandardGroupTypeConnectionSchema;
import app.graphql2.ConnectorStandardGroupTypeEdgeSchema;
import app.graphql2.ConnectorStandardGroupTypeSchema;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;
import app.graphql2.UserVehicleTypeConnectionSchema;
import app.graphql2.UserVehicleTypeEdgeSchema;
import app.graphql2.UserVehicleTypeSchema;
import app.graphql2.VehicleTypeListType;

import java.util.List;

/**
 * Singleton holding the selection tree for two connections read in one root selection: user
 * vehicles and connector standard groups. Each is read through edges and then node.
 */
public final class UserVehiclesAndConnectorGroupsQuery {
    private UserVehiclesAndConnectorGroupsQuery() {}

    public static final UserVehiclesAndConnectorGroupsQuery instance = new UserVehiclesAndConnectorGroupsQuery();

    /**
     * __typename is requested beside the VehicleType entry so the response records which GraphQL
     * type each vehicle object is. The shared vehicle fields come from VehicleFields.
     */
    private final static List vehicleTypeSelections = v_2.p(new w_2[] {new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b(), new r_2.a_2("VehicleType", v_2.e("VehicleType")).b(VehicleFields.INSTANCE.getVehicleFields()).a()});

    private final static List vehicleSelections = v_2.p(new q_2[] {new q_2.a_2("name", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("regNumber", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new q_2.a_2("id", s_2.b(IdScalarType.Companion.getType())).b(), new q_2.a_2("vehicle", s_2.b(VehicleTypeListType.Companion.getType())).d(vehicleTypeSelections).b()});

    private final static List userVehicleNodeSelections = v_2.e(new q_2.a_2("node", UserVehicleTypeSchema.Companion.getType()).d(vehicleSelections).b());

    /**
     * Java runs static initializers in textual order and rejects forward references. Each list
     * must therefore stay declared below every list it nests.
     */
    private final static List userVehicleEdgesSelections = v_2.e(new q_2.a_2("edges", s_2.b(s_2.a(UserVehicleTypeEdgeSchema.Companion.getType()))).d(userVehicleNodeSelections).b());

    /**
     * Same __typename pattern as for vehicles. pk is selected here in addition to the shared group
     * fields.
     */
    private final static List connectorGroupTypeSelections = v_2.p(new w_2[] {new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b(), new r_2.a_2("ConnectorStandardGroupType", v_2.e("ConnectorStandardGroupType")).b(ConnectorStandardGroupTypeFields.INSTANCE.getConnectorStandardGroupTypeFields()).a(), new q_2.a_2("pk", IntScalarType.Companion.getType()).b()});

    private final static List connectorGroupNodeSelections = v_2.e(new q_2.a_2("node", ConnectorStandardGroupTypeSchema.Companion.getType()).d(connectorGroupTypeSelections).b());

    private final static List connectorGroupEdgesSelections = v_2.e(new q_2.a_2("edges", s_2.b(s_2.a(ConnectorStandardGroupTypeEdgeSchema.Companion.getType()))).d(connectorGroupNodeSelections).b());

    private final static List rootSelections = v_2.p(new q_2[] {new q_2.a_2("userVehicles", UserVehicleTypeConnectionSchema.Companion.getType()).d(userVehicleEdgesSelections).b(), new q_2.a_2("connectorStandardGroups", ConnectorStandardGroupTypeConnectionSchema.Companion.getType()).d(connectorGroupEdgesSelections).b()});

    /**
     * Returns the same static list on every call, not a new one, so every caller shares one
     * object.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
