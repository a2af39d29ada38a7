/*
 * Converts one edge of RfidCardOrdersQuery, whose only field node is a nullable card order object
 * that CardAdapter decodes and encodes.
 */
package app.graphql.adapter

import app.graphql3.RfidCardOrdersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeAdapter3 : Adapter<RfidCardOrdersQuery.Edge> {
    private val FIELD_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): RfidCardOrdersQuery.Edge {
        var _node: RfidCardOrdersQuery.Node? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null or missing node gives an edge with node = null, while a node that is
                // present must still contain the id and createdAt that CardAdapter requires.
                0 -> _node = CardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RfidCardOrdersQuery.Edge(
                node = _node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: RfidCardOrdersQuery.Edge) {
        writer.name("node")
        // A null node is written as an explicit JSON null.
        CardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
