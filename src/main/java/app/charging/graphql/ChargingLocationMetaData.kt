/*
 * Holds the parsed fields of one charging-location GraphQL fragment as immutable data,
 * implementing Fragment.Data; only the pk, EJN flag, coordinates and typename are non-null.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
import app.data.latlng.Coordinates
import app.graphql2.ConnectorStatus
import app.graphql2.Speeds

data class ChargingLocationMetaData(
    val address: String?,
    val city: String?,
    val chargingLocationPk: String,
    val isEjnLocation: Boolean,
    val coordinates: Coordinates,
    val distance: Double?,
    val isFavourite: Boolean?,
    val operator: Operator?,
    val evses: Evses?,
    val __typename: String
) : Fragment.Data {
    /**
     * Nesting runs Evses to Edge to Node to Connectors to Edge1 to Node1, which differs from the
     * order the classes are declared in.
     */
    data class Evses(val edges: List<Edge>)
    data class Edge1(val node: Node1?)
    data class Node1(val speed: Speeds?, val kilowatts: Int?)
    data class Operator(val name: String?, val pk: Int, val __typename: String)
    data class Node(val status: ConnectorStatus?, val connectors: Connectors?)
    data class Edge(val node: Node?)
    data class Connectors(val edges: List<Edge1>)
}
