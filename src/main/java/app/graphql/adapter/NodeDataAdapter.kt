/*
 * Converts UserVehiclesQuery.ConnectorEdge to and from JSON; it holds one optional node. The node
 * is handled by TypenamePkAdapter through obj(true). The true argument makes the reader buffer the
 * whole node object before the inner adapter reads it, so that adapter can read fields regardless
 * of their order in the response.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.UserVehiclesQuery

object NodeDataAdapter : Adapter<UserVehiclesQuery.ConnectorEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.ConnectorEdge {
        var node: UserVehiclesQuery.ConnectorNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is used in both directions here and in toJson, so the node goes
                // through the same wrapper when it is read and when it is written.
                0 -> node = TypenamePkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No presence check is made, so a ConnectorEdge without a node key yields node = null.
        return UserVehiclesQuery.ConnectorEdge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.ConnectorEdge) {
        writer.name("node")
        TypenamePkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
