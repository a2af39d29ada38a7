/*
 * Converts RecentLocationsShortlistQuery response data to and from JSON. The
 * recentLocationShortlist object is handed to EdgesAdapter5 with obj() and nullable(). So this
 * adapter reads only the top-level name and leaves the nested fields to EdgesAdapter5.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RecentLocationShortlistQueryAdapter : Adapter<RecentLocationsShortlistQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentLocationsShortlistQuery.Data {
        var recentLocationShortlist: RecentLocationsShortlistQuery.RecentLocationShortlist? = null

        // A missing or null recentLocationShortlist yields Data with a null shortlist, because
        // nothing here requires it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recentLocationShortlist = EdgesAdapter5
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return RecentLocationsShortlistQuery.Data(recentLocationShortlist = recentLocationShortlist)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentLocationsShortlistQuery.Data,
    ) {
        // The name is always written, with JSON null as its value when the shortlist is null.
        writer.name("recentLocationShortlist")
        EdgesAdapter5.obj().nullable()
            .toJson(writer, customScalarAdapters, value.recentLocationShortlist)
    }

    private val RESPONSE_NAMES = listOf("recentLocationShortlist")
}
