/*
 * Converts OffersQuery.Edge to and from JSON; it wraps one optional node. The node is handled by
 * NamedNodeAdapter through the object and nullable wrappers, and EdgesResponseAdapter uses this
 * adapter for each element of the edges array.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OffersQuery

object NodeFieldAdapter : Adapter<OffersQuery.Edge> {
    /**
     * Index 0 here corresponds to branch 0 of the when below.
     */
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.Edge {
        var node: OffersQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent node leaves node as null. A present node must still satisfy
                // NamedNodeAdapter's required name and __typename.
                0 -> node = NamedNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OffersQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.Edge) {
        writer.name("node")
        // A null node is written as an explicit JSON null under "node".
        NamedNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
