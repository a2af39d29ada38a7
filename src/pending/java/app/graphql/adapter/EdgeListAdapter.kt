package app.graphql.adapter

import app.graphql3.RfidCardOrdersQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * The edges list itself is required, but each entry may be null, so a list like [edge, null, edge]
 * keeps all three slots.
 */
object EdgeListAdapter : Adapter<RfidCardOrdersQuery.RfidCardOrders> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RfidCardOrdersQuery.RfidCardOrders {
        var edges: List<RfidCardOrdersQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter3)))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent edges key leaves edges null and goes to missingField. An empty list passes.
        if (edges == null) {
            Assertions.missingField(reader, "edges")
        }

        return RfidCardOrdersQuery.RfidCardOrders(
            edges = edges
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RfidCardOrdersQuery.RfidCardOrders
    ) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter3)))
            .toJson(writer, customScalarAdapters, value.edges)
    }
}
