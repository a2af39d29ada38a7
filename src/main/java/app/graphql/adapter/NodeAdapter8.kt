/*
 * Reads one edge of the ejnCards connection in AllMyJuiceCardsQuery and writes it back. The edge
 * holds an optional node, which PaymentCardAdapter parses.
 */
package app.graphql.adapter

import app.graphql3.AllMyJuiceCardsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * An edge of the ejnCards connection in AllMyJuiceCardsQuery.
 */
object NodeAdapter8 : Adapter<AllMyJuiceCardsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllMyJuiceCardsQuery.Edge {
        var node: AllMyJuiceCardsQuery.Node? = null
        // selectName skips unknown keys and returns -1 at the end of the edge object, which leaves
        // the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null node gives null; an object is opened by obj() and handed to
                // PaymentCardAdapter.
                0 -> node = PaymentCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no missingField call, an edge without a node key is built with node = null.
        return AllMyJuiceCardsQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllMyJuiceCardsQuery.Edge) {
        writer.name("node")
        PaymentCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
