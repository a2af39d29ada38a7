package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.OffersQuery

/**
 * One element of the OffersQuery "edges" list, holding an optional "node" parsed by
 * NamedNodeAdapter.
 */
object NodeFieldAdapter : Adapter<OffersQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.Edge {
        var node: OffersQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent node is accepted. Only NamedNodeAdapter's own fields are
                // required.
                0 -> node = Adapters.nullable(Adapters.obj(NamedNodeAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OffersQuery.Edge(
            node = node
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.Edge) {
        writer.name("node")
        Adapters.nullable(Adapters.obj(NamedNodeAdapter)).write(writer, customScalarAdapters, value.node)
    }
}
