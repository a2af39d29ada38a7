package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.AdapterUtils
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.ChargingLocationQuery

/**
 * The "evses" connection of ChargingLocationQuery. Elements of its "edges" list may be null, and
 * each element is parsed by NodeMutationAdapter.
 */
object ConnectionEdgesAdapter2 : Adapter<ChargingLocationQuery.Evses> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Evses {
        var edges: List<ChargingLocationQuery.NodeMutation?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = Adapters.list(Adapters.nullable(Adapters.obj(NodeMutationAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required. An absent "edges" goes to missingField, while an empty list
        // is accepted.
        if (edges == null) {
            AdapterUtils.missingField(reader, "edges")
        }
        return ChargingLocationQuery.Evses(
            edges = edges
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Evses) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(NodeMutationAdapter))).write(writer, customScalarAdapters, value.edges)
    }
}
