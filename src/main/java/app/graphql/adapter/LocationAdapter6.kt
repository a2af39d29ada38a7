package app.graphql.adapter

import app.graphql3.RecentLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps a nested object in the data section of a GraphQL response to an [RecentLocationsShortlistQuery.Node] instance.
 */
object LocationAdapter6 : Adapter<RecentLocationsShortlistQuery.Node> {
    /**
     * This is the only key read; other keys in the node object are skipped.
     */
    private val RESPONSE_NAMES = listOf("location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  RecentLocationsShortlistQuery.Node {
        var location: RecentLocationsShortlistQuery.Location2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true.obj() buffers the whole location object before ChargingLocationRefAdapter
                // reads it, so field order in the response does not matter to that adapter. A JSON
                // null gives a null location.
                0 -> location = ChargingLocationRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return  RecentLocationsShortlistQuery.Node(
            location = location
        )
    }

override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  RecentLocationsShortlistQuery.Node) {
        // A null location is written as JSON null, not omitted.
        writer.name("location")
        ChargingLocationRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.location)
    }
}
