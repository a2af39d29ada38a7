/*
 * Maps the userFavourites connection object to FavouritesQuery.FavouritesConnection. Its required
 * edges array holds entries that may each be null and are read by ChargingLocationNodeAdapter.
 */
package app.graphql.adapter

import app.graphql3.FavouritesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The userFavourites connection of FavouritesQuery.
 */
object EdgesAdapter7 : Adapter<FavouritesQuery.FavouritesConnection> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouritesQuery.FavouritesConnection {
        var edges: List<FavouritesQuery.FavouritesEdge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain works from the inside out: obj() opens each edge object, nullable()
                // lets an entry be JSON null, and list() reads the array. For example, [{...},
                // null] gives a two-item list whose second item is null.
                0 -> edges = ChargingLocationNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required, so if edges never appears, missingField ends parsing.
        return FavouritesQuery.FavouritesConnection(edges = edges ?: missingField(reader, "edges"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritesQuery.FavouritesConnection) {
        writer.name("edges")
        // Writing uses the same chain, so null edges are written back as null entries.
        ChargingLocationNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
