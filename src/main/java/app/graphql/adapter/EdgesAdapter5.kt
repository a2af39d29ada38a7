/*
 * Converts the edges list of a recent-locations shortlist between JSON and
 * RecentLocationShortlist, reading each element as an object through NodeQueryAdapter. Unlike the
 * nullable fields in the other data adapters, edges is required: the list itself must be present,
 * and its elements are read with obj() only, without nullable().
 */
package app.graphql.adapter

import app.graphql3.RecentLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps a nested object in the data section of a GraphQL response to an [RecentLocationsShortlistQuery.RecentLocationShortlist] instance.
 */
object EdgesAdapter5: Adapter<RecentLocationsShortlistQuery.RecentLocationShortlist> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  RecentLocationsShortlistQuery.RecentLocationShortlist{
        var edges: List<RecentLocationsShortlistQuery.Edge>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array. An empty array gives an empty list, which still
                // passes the missing-field check below.
                0 -> edges = NodeQueryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws when edges never appeared, so a shortlist is never built without its
        // list.
        return RecentLocationsShortlistQuery.RecentLocationShortlist(
            edges = edges ?: missingField(reader, "edges"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  RecentLocationsShortlistQuery.RecentLocationShortlist) {
        writer.name("edges")
        NodeQueryAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

}
