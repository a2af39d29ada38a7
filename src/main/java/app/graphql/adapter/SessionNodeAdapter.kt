/*
 * Converts one edge of the active charging sessions connection between JSON and
 * ActiveChargingSessionsQuery.Edge. The edge holds only its node, which SessionFragmentAdapter
 * reads and writes. The node is nullable, so an edge with no node key, or with a null node, yields
 * Edge(node = null).
 */
package app.graphql.adapter

import app.graphql3.ActiveChargingSessionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SessionNodeAdapter: Adapter<ActiveChargingSessionsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveChargingSessionsQuery.Edge {
        var node: ActiveChargingSessionsQuery.Node? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true.obj() buffers the node so SessionFragmentAdapter can read its fields in any
                // order. A JSON null gives a null node.
                0 -> node = SessionFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return ActiveChargingSessionsQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveChargingSessionsQuery.Edge) {
        writer.name("node")
        // toJson uses the same obj(true) wrapper as fromJson and writes JSON null for a null node.
        SessionFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
