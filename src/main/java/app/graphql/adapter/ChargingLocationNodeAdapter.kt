/*
 * Reads and writes one edge of FavouritesQuery, whose only member is a nullable node parsed by
 * ChargingLocationRefAdapter2. obj(true) buffers the node object, so ChargingLocationRefAdapter2
 * can rewind and read it a second time for its fragment.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.FavouritesQuery
object ChargingLocationNodeAdapter : Adapter<FavouritesQuery.FavouritesEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouritesQuery.FavouritesEdge {
        var node: FavouritesQuery.FavouritesNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passes true to DoubleAdapter where the other edge adapters pass false; the writer below
                // uses the identical chain, so change both together.
                0 -> node = ChargingLocationRefAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A node member that is missing or null yields an edge with a null node, since there is no
        // missingField check here.
        return FavouritesQuery.FavouritesEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritesQuery.FavouritesEdge) {
        writer.name("node")
        ChargingLocationRefAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
