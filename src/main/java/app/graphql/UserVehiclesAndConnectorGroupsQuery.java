/*
 * Requests two independent connections in one operation, userVehicles and connectorStandardGroups.
 * Each goes edges to node to type-specific fields, and both use a typename-plus-fragment pattern.
 * Lists are declared leaf-first, because each outer list embeds an inner one while the class
 * initializes, so moving a declaration below its reader breaks that chain. No arguments are passed
 * anywhere. getSelections returns the two-field root list.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ConnectorStandardGroupTypeFields;
import app.graphql.fields.VehicleFields;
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

public final class UserVehiclesAndConnectorGroupsQuery {
    private UserVehiclesAndConnectorGroupsQuery() {}

    public static final UserVehiclesAndConnectorGroupsQuery instance = new UserVehiclesAndConnectorGroupsQuery();

    /**
     * The VehicleFields selections apply only when the vehicle's __typename is VehicleType.
     * __typename is always requested so that condition can be checked.
     */
    private final static List vehicleTypeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("VehicleType", CollectionsKt.listOf("VehicleType")).selections(VehicleFields.INSTANCE.getVehicleFields()).build()});

    /**
     * name, regNumber, id and vehicle are non-null, while pk is a nullable Int. vehicle is
     * declared non-null, so a user vehicle without one does not fit this shape.
     */
    private final static List vehicleSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("regNumber", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("vehicle", new CompiledNotNullType(VehicleTypeListType.Companion.getType())).selections(vehicleTypeSelections).build()});

    /**
     * Each user-vehicle edge carries a nullable node that is read through vehicleSelections.
     */
    private final static List userVehicleNodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", UserVehicleTypeSchema.Companion.getType()).selections(vehicleSelections).build());

    /**
     * The edges list itself is non-null, while each entry may be null. For example, an empty list
     * is valid, but a missing one is not.
     */
    private final static List userVehicleEdgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(UserVehicleTypeEdgeSchema.Companion.getType()))).selections(userVehicleNodeSelections).build());

    /**
     * pk is listed after the fragment, outside it, so it is selected for every node whatever its
     * type. The ConnectorStandardGroupTypeFields selections apply only to the
     * ConnectorStandardGroupType type.
     */
    private final static List connectorGroupTypeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("ConnectorStandardGroupType", CollectionsKt.listOf("ConnectorStandardGroupType")).selections(ConnectorStandardGroupTypeFields.INSTANCE.getConnectorStandardGroupTypeFields()).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build()});

    /**
     * The connector-group node is nullable and uses the list built just above.
     */
    private final static List connectorGroupNodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", ConnectorStandardGroupTypeSchema.Companion.getType()).selections(connectorGroupTypeSelections).build());

    /**
     * This follows the same non-null-list-of-nullable-edges shape as the user-vehicle edges.
     */
    private final static List connectorGroupEdgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ConnectorStandardGroupTypeEdgeSchema.Companion.getType()))).selections(connectorGroupNodeSelections).build());

    /**
     * Both root fields are nullable and independent, so either connection can be absent while the
     * other is still returned.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("userVehicles", UserVehicleTypeConnectionSchema.Companion.getType()).selections(userVehicleEdgesSelections).build(), new CompiledField.Builder("connectorStandardGroups", ConnectorStandardGroupTypeConnectionSchema.Companion.getType()).selections(connectorGroupEdgesSelections).build()});

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
