/*
 * Reads and writes one edge of AllDisplayOperatorsQuery. Its node member goes to EvseNodeAdapter
 * wrapped in obj() and nullable(), so the node may be null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllDisplayOperatorsQuery
object NodeAdapter7 : Adapter<AllDisplayOperatorsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllDisplayOperatorsQuery.Edge {
        var node: AllDisplayOperatorsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = EvseNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a node member produces an Edge with a null node rather than an error.
        return AllDisplayOperatorsQuery.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllDisplayOperatorsQuery.Edge) {
        writer.name("node")
        EvseNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
