package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.AdapterUtils
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.OffersQuery

/**
 * Reads and writes the OffersQuery object holding an "edges" list. Each element may be null, and
 * each non-null element is handled by NodeFieldAdapter.
 */
object EdgesResponseAdapter : Adapter<OffersQuery.DisplayOperators> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.DisplayOperators {
        var edges: List<OffersQuery.Edge?>? = null

        while (true) {
            // Only index 0 matches "edges". Any other selectName result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeFieldAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required, so missingField is reached only when no "edges" value was
        // read. An empty list passes.
        if (edges == null) {
            AdapterUtils.missingField(reader, "edges")
        }
        return OffersQuery.DisplayOperators(
            edges = edges
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.DisplayOperators) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(NodeFieldAdapter))).write(writer, customScalarAdapters, value.edges)
    }
}
