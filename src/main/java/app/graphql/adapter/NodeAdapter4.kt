package app.graphql.adapter

import app.graphql3.ChargingLocationLiveDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps a nested object in the data section of a GraphQL response to an [ChargingLocationLiveDataQuery.Edge] instance.
 */
object NodeAdapter4: Adapter<ChargingLocationLiveDataQuery.Edge> {
    /**
     * Only node is read; other keys of the edge are skipped.
     */
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationLiveDataQuery.Edge{
        var node: ChargingLocationLiveDataQuery.Node? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true.obj() buffers the node before ChargingLocationNodeAdapter reads it, so field
                // order in the response does not matter to that adapter. A JSON null gives a null
                // node.
                0 -> node = SessionStatusAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing node is not an error; the Edge carries null.
        return ChargingLocationLiveDataQuery.Edge(
            node = node
        )
    }

     override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationLiveDataQuery.Edge) {
        writer.name("node")
        SessionStatusAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
