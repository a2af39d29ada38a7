/*
 * Converts one edge of RecentLocationsShortlistQuery to and from JSON. Its node object is read and
 * written by LocationAdapter6, wrapped with obj() and nullable() so that a null node is allowed.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeQueryAdapter : Adapter<RecentLocationsShortlistQuery.Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentLocationsShortlistQuery.Edge {
        var node: RecentLocationsShortlistQuery.Node? = null

        // If node is missing, the edge is built with a null node rather than failing, since no
        // missingField check follows.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = LocationAdapter6.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        return RecentLocationsShortlistQuery.Edge(node = node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentLocationsShortlistQuery.Edge,
    ) {
        writer.name("node")
        LocationAdapter6.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.node
        )
    }

    /**
     * The index of each name is the branch number matched in fromJson.
     */
    private val RESPONSE_NAMES = listOf("node")
}
