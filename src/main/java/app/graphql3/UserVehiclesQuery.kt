/*
 * Defines a variable-free GraphQL query that fetches, in one request, the user's vehicles and the
 * connector standard groups. Each list is shaped as edges wrapping nullable nodes.
 * UserVehiclesAdapter parses the response into the nested data classes. Vehicle details and
 * connector group details are carried as the VehicleType and ConnectorStandardGroupsFragment
 * fragment objects rather than as flat fields. Because there are no variables, serializeVariables
 * writes nothing, and any two instances compare equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.ConnectorStandardGroupsFragment
import app.charging.graphql.VehicleType
import app.graphql.UserVehiclesAndConnectorGroupsQuery
import app.graphql.adapter.UserVehiclesAdapter
import app.graphql2.QueryFieldArguments
class UserVehiclesQuery : Query<UserVehiclesQuery.UserVehiclesData> {

    /**
     * Both top-level lists are nullable, so either part of the reply can be absent independently
     * of the other.
     */
    data class UserVehiclesData(
        val userVehicles: UserVehicles?,
        val connectorStandardGroups: ConnectorStandardGroups?,
    ) : Query.Data {
        override fun toString(): String {
            return "Data(userVehicles=$userVehicles, connectorStandardGroups=$connectorStandardGroups)"
        }
    }

    data class UserVehicles(val edges: List<VehicleEdge>) {
        /**
         * filterNotNull returns a new list without null entries. The node inside each kept edge
         * can still be null, so callers must check it.
         */
        fun edgeList(): List<VehicleEdge> {
            return edges.filterNotNull()
        }
    }

    data class VehicleEdge(val node: VehicleNode?) {
        override fun toString(): String {
            return "Edge(node=$node)"
        }
    }

    /**
     * Only pk is nullable here; name, regNumber, id and vehicle are required in the parsed result.
     */
    data class VehicleNode(
        val name: String,
        val regNumber: String,
        val pk: Int?,
        val id: String,
        val vehicle: Vehicle,
    ) {
        override fun toString(): String {
            return "Node(name=$name, regNumber=$regNumber, pk=$pk, id=$id, vehicle=$vehicle)"
        }
    }

    /**
     * Keeps __typename next to the spread fragment, as the query requests __typename before
     * ...vehicleTypeFragment.
     */
    data class Vehicle(
        val __typename: String,
        val vehicleTypeFragment: VehicleType,
    )

    data class ConnectorStandardGroups(val edges: List<ConnectorEdge>) {
        fun edgeList(): List<ConnectorEdge> {
            return edges.filterNotNull()
        }
    }

    data class ConnectorEdge(val node: ConnectorNode?) {
        override fun toString(): String {
            return "Edge1(node=$node)"
        }
    }

    /**
     * pk is requested twice, once inside the fragment and once after the spread, so it is
     * available both here and inside the fragment object.
     */
    data class ConnectorNode(
        val __typename: String,
        val pk: Int?,
        val connectorStandardGroupsFragment: ConnectorStandardGroupsFragment,
    ) {
        override fun toString(): String {
            return "Node1(__typename=$__typename, pk=$pk, connectorStandardGroupsFragment=$connectorStandardGroupsFragment)"
        }
    }

    companion object {
        fun query(): String {
            // The operation text is followed by the full definitions of both fragments it spreads.
            // Any field added to a fragment must also be read by the adapter for that fragment.
            return "query UserVehiclesQuery { userVehicles { edges { node { name regNumber pk id vehicle { __typename ...vehicleTypeFragment } } } } connectorStandardGroups { edges { node { __typename ...connectorStandardGroupsFragment pk } } } }  fragment vehicleTypeFragment on VehicleType { availabilityDateFrom availabilityDateTo vehicleMake vehicleModelVersion vehicleModel octoEvDbId rangeReal rangeRealMiles batteryCapacityFull batteryCapacityUseable chargePlug fastchargePlug chargeStandardPower fastchargePowerMax pk isHybrid }  fragment connectorStandardGroupsFragment on ConnectorStandardGroupType { __typename pk id name }"
        }
    }

    override fun adapter(): Adapter<UserVehiclesData> {
        return UserVehiclesAdapter.obj()
    }

    override fun id(): String {
        return "a7265416b890dfff4b9481f80bdb15e3e1873687e12b8f8ad3fc86323c73ffe6"
    }

    override fun name(): String {
        return "UserVehiclesQuery"
    }

    override fun document(): String {
        return query()
    }

    override fun rootField(): CompiledField {
        // The root selections come from UserVehiclesAndConnectorGroupsQuery, which must describe
        // the same fields as the query text.
        return CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(UserVehiclesAndConnectorGroupsQuery.instance.selections)
            .build()
    }

    /**
     * The body is empty because the query declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    override fun equals(other: Any?): Boolean {
        // Compares only the runtime class. Two separate UserVehiclesQuery objects are therefore
        // equal, while null or an object of any other class, a subclass included, is not.
        return if (other != null && other::class == UserVehiclesQuery::class) true else false
    }

    override fun hashCode(): Int {
        // All instances share the class hash, which keeps hashCode consistent with the class-only
        // equals.
        return UserVehiclesQuery::class.hashCode()
    }
}
