/*
 * Converts the evses connection of ChargingLocationLiveDataQuery between JSON and Evses. Each
 * element of the edges array goes through NodeAdapter4, which in turn handles the node of each
 * edge. The edges field is required, so fromJson fails when it is absent.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationLiveDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps a nested object in the data section of a GraphQL response to an [ChargingLocationLiveDataQuery.Evses] instance.
 */
object NodeEdgesAdapter: Adapter<ChargingLocationLiveDataQuery.Evses> {
    private val RESPONSE_NAMES = listOf("edges")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  ChargingLocationLiveDataQuery.Evses{
         var edges: List<ChargingLocationLiveDataQuery.Edge>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are wrapped with obj() but not nullable(), so the array must hold
                // objects. An empty array gives an empty list.
                0 -> edges = NodeAdapter4.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws when the loop ended without reading edges.
        return ChargingLocationLiveDataQuery.Evses(
           edges = edges ?: missingField(reader, "edges"),
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationLiveDataQuery.Evses) {
        writer.name("edges")
        NodeAdapter4.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

}
