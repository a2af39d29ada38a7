/*
 * Describes a GraphQL query with no variables that fetches saved route metadata as a list of
 * edges, where each edge may hold a node with route settings and a vehicle. The operation methods
 * give Apollo the document text from the companion object, a fixed id, the name, and a root field
 * whose selections come from SavedRouteMetadataQuery.instance. adapter() uses
 * SavedRouteMetadataAdapter to read the response into the nested Data, SavedRouteMetadata, Edge,
 * Node and Vehicle classes. Those classes only hold values, and each defines equality, hashing and
 * a string form over every one of its fields.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.VehicleType
import app.graphql.SavedRouteMetadataQuery
import app.graphql.adapter.SavedRouteMetadataAdapter
import app.graphql2.QueryFieldArguments
/**
 * The class has no constructor parameters, so every instance describes the same request, and
 * equals and hashCode below follow from that.
 */
class GetSavedRoutesQuery : Query<GetSavedRoutesQuery.Data> {
    /**
     * The response is read into Data by SavedRouteMetadataAdapter, wrapped by obj(), so any field
     * added to or removed from the document needs a matching change in that adapter.
     */
    override fun adapter(): Adapter<Data> = SavedRouteMetadataAdapter.obj()

    /**
     * Constant operation id, the same for every instance of this query.
     */
    override fun id(): String = "1a4c8134b4c218a85f2cb671bcd6e25ef3c2805b9dc1f41e6204872cf013f397"

    /**
     * The document text also carries the vehicleTypeFragment definition that the selection spreads
     * into vehicle.
     */
    override fun document(): String = Companion.document

    /**
     * Nothing is written because the document declares no variables, so withDefaultValues has no
     * effect here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This query has no variables to serialize
    }

    /**
     * The root field is named data and has QueryFieldArguments.queryType as its type; the
     * selection set is reused from SavedRouteMetadataQuery.instance rather than built here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType).selections(SavedRouteMetadataQuery.instance.selections).build()

    override fun equals(other: Any?): Boolean {
        // The class has no state, so any two instances are equal; the comparison is on the exact
        // Java class.
        return other != null && other.javaClass == GetSavedRoutesQuery::class.java
    }

    override fun name(): String {
        return "GetSavedRoutes"
    }

    override fun hashCode(): Int {
        // Every instance returns the KClass hash, which keeps hashCode consistent with the
        // class-only equals above.
        return GetSavedRoutesQuery::class.hashCode()
    }

    /**
     * savedRouteMetadata is nullable, so callers must handle a missing value before reading edges.
     */
    class Data(
            val savedRouteMetadata: SavedRouteMetadata?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (savedRouteMetadata != other.savedRouteMetadata) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field hashes to 0, so two Data objects that both hold null get the same hash
            // and also compare equal.
            return savedRouteMetadata?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(savedRouteMetadata=$savedRouteMetadata)"
        }


    }

    /**
     * The edges list itself is non-null, but the node inside each Edge may be null.
     */
    class SavedRouteMetadata(
            val edges: List<Edge>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedRouteMetadata) return false

            // List equality compares sizes and then elements in order using Edge.equals.
            if (edges != other.edges) return false

            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "SavedRouteMetadata(edges=$edges)"
        }


    }
    class Edge(
            val node: Node?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false

            if (node != other.node) return false

            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }


    }

    /**
     * Holds the settings of one saved route. Only planUuid is non-null, and every other field may
     * be null independently.
     */
    class Node(
            val planUuid: String,
            val waypointNames: List<String>?,
            val initialSocPerc: Int?,
            val arrivalSocPerc: Int?,
            val totalDriveDuration: Int?,
            val totalDriveDistance: Double?,
            val excludeNonEjnLocations: Boolean?,
            val allowToll: Boolean?,
            val vehicle: Vehicle?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (planUuid != other.planUuid) return false
            if (waypointNames != other.waypointNames) return false
            if (initialSocPerc != other.initialSocPerc) return false
            if (arrivalSocPerc != other.arrivalSocPerc) return false
            if (totalDriveDuration != other.totalDriveDuration) return false
            if (totalDriveDistance != other.totalDriveDistance) return false
            if (excludeNonEjnLocations != other.excludeNonEjnLocations) return false
            if (allowToll != other.allowToll) return false
            if (vehicle != other.vehicle) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from planUuid and folds each later field in with 31, in declaration order,
            // adding 0 for a null field. For example, if planUuid hashes to h and only
            // initialSocPerc = 80 is set, the result is (961h + 80) * 31^6, and it wraps on Int
            // overflow.
            var result = planUuid.hashCode()
            result = 31 * result + (waypointNames?.hashCode() ?: 0)
            result = 31 * result + (initialSocPerc?.hashCode() ?: 0)
            result = 31 * result + (arrivalSocPerc?.hashCode() ?: 0)
            result = 31 * result + (totalDriveDuration?.hashCode() ?: 0)
            result = 31 * result + (totalDriveDistance?.hashCode() ?: 0)
            result = 31 * result + (excludeNonEjnLocations?.hashCode() ?: 0)
            result = 31 * result + (allowToll?.hashCode() ?: 0)
            result = 31 * result + (vehicle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Node(planUuid=$planUuid, waypointNames=$waypointNames, initialSocPerc=$initialSocPerc, arrivalSocPerc=$arrivalSocPerc, totalDriveDuration=$totalDriveDuration, totalDriveDistance=$totalDriveDistance, excludeNonEjnLocations=$excludeNonEjnLocations, allowToll=$allowToll, vehicle=$vehicle)"
        }


    }
    /**
     * __typename is the type name requested next to the fragment spread. vehicleTypeFragment holds
     * the fragment's fields as a VehicleType.
     */
    class Vehicle(
            val __typename: String,
            val vehicleTypeFragment: VehicleType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vehicle) return false

            if (__typename != other.__typename) return false
            if (vehicleTypeFragment != other.vehicleTypeFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + vehicleTypeFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vehicle(__typename=$__typename, vehicleTypeFragment=$vehicleTypeFragment)"
        }


    }

    companion object {
        /**
         * The getter returns the same literal on each read: the operation followed by the fragment
         * definition. Fields added here need matching members in Node or VehicleType.
         */
        val document: String
            get() = "query GetSavedRoutes { savedRouteMetadata { edges { node { planUuid waypointNames initialSocPerc arrivalSocPerc totalDriveDuration totalDriveDistance excludeNonEjnLocations allowToll vehicle { __typename ...vehicleTypeFragment } } } } }  fragment vehicleTypeFragment on VehicleType { availabilityDateFrom availabilityDateTo vehicleMake vehicleModelVersion vehicleModel octoEvDbId rangeReal rangeRealMiles batteryCapacityFull batteryCapacityUseable chargePlug fastchargePlug chargeStandardPower fastchargePowerMax pk isHybrid }"

    }
}
