package app.graphql.adapter

import app.graphql3.SubscriptionOffersQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * edges is required, but its entries may be null. An empty list, or one with null items, is
 * accepted.
 */
object EdgesDataAdapter : Adapter<SubscriptionOffersQuery.SubscriptionOffers> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.SubscriptionOffers {
        var _edges: List<SubscriptionOffersQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeEdgeAdapter, false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing edges key reaches missingField. An empty list passes.
        return SubscriptionOffersQuery.SubscriptionOffers(
            edges = _edges ?: Assertions.missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.SubscriptionOffers) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(NodeEdgeAdapter, false))).toJson(writer, customScalarAdapters, value.edges)
    }

    private val RESPONSE_KEYS = listOf("edges")
}
