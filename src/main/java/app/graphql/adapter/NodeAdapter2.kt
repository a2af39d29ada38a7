/*
 * Reads and writes one edge of the vehicles query, a wrapper holding a single nullable node object
 * whose fields VehicleAdapter handles. fromJson leaves node null when the key is missing or its
 * value is JSON null. writeValue always writes the node key.
 */
package app.graphql.adapter

import app.graphql3.VehiclesQuery
import app.graphql3.VehiclesQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeAdapter2 : Adapter<VehiclesQuery.Edge> {
    /**
     * selectName maps a found key to its index in this list, so node must stay at 0 for the when
     * branch to run.
     */
    private val responseNames = listOf(
        "node"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VehiclesQuery.Edge
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehiclesQuery.Edge {
        var node: Node? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> node = VehicleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehiclesQuery.Edge(
            node = node,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehiclesQuery.Edge) {
        writer.name("node")
        VehicleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
