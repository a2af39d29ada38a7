package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.UserVehiclesQuery

/**
 * Edge of a connector connection in UserVehiclesQuery. Its optional "node" is parsed by
 * TypenamePkAdapter.
 */
object NodeDataAdapter : Adapter<UserVehiclesQuery.ConnectorEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVehiclesQuery.ConnectorEdge {
        var node: UserVehiclesQuery.ConnectorNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent node leaves node null and raises no missing-field error.
                0 -> node = Adapters.nullable(Adapters.obj(TypenamePkAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserVehiclesQuery.ConnectorEdge(
            node = node
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.ConnectorEdge) {
        writer.name("node")
        // Uses the same adapter chain as fromJson, so the written output reads back the same way.
        Adapters.nullable(Adapters.obj(TypenamePkAdapter, true)).write(writer, customScalarAdapters, value.node)
    }
}
