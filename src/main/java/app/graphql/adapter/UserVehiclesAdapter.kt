/*
 * Two adapters convert the user vehicles query's data between JSON and model objects.
 * UserVehiclesAdapter reads the two root fields, passing userVehicles to ConnectionEdgesAdapter3
 * and connectorStandardGroups to ConnectorStandardGroupsAdapter, each wrapped so that a null or
 * missing root field becomes null. ConnectorStandardGroupsAdapter in turn reads a required edges
 * array and converts each element with NodeDataAdapter.
 */
package app.graphql.adapter

import app.graphql3.UserVehiclesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of UserVehiclesQuery: its root fields userVehicles and connectorStandardGroups.
 */
object UserVehiclesAdapter : Adapter<UserVehiclesQuery.UserVehiclesData> {
    private val RESPONSE_NAMES = listOf("userVehicles", "connectorStandardGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.UserVehiclesData {
        var userVehicles: UserVehiclesQuery.UserVehicles? = null
        var connectorStandardGroups: UserVehiclesQuery.ConnectorStandardGroups? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userVehicles = ConnectionEdgesAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> connectorStandardGroups = ConnectorStandardGroupsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either root field may be absent or null without error; only edges inside
        // connectorStandardGroups is required.
        return UserVehiclesQuery.UserVehiclesData(userVehicles = userVehicles, connectorStandardGroups = connectorStandardGroups)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.UserVehiclesData) {
        writer.name("userVehicles")
        ConnectionEdgesAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.userVehicles)
        writer.name("connectorStandardGroups")
        ConnectorStandardGroupsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.connectorStandardGroups)
    }
}

/**
 * The connectorStandardGroups connection of UserVehiclesQuery.
 */
object ConnectorStandardGroupsAdapter : Adapter<UserVehiclesQuery.ConnectorStandardGroups> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.ConnectorStandardGroups {
        // Stays null until the edges key is seen, so an empty array [] is kept as an empty list
        // and told apart from a missing key.
        var edges: List<UserVehiclesQuery.ConnectorEdge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array and obj() handles the braces of each element; unlike
                // the root fields above, this list has no nullable() wrapper.
                0 -> edges = NodeDataAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws via missingField when the connection arrives without an edges key.
        return UserVehiclesQuery.ConnectorStandardGroups(edges = edges ?: missingField(reader, "edges"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.ConnectorStandardGroups) {
        writer.name("edges")
        NodeDataAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
