/*
 * Parses a favourites node twice from one object. The first pass reads __typename and
 * chargingLocationPk. After a rewind, ChargingLocationAdapter reads the whole object again into
 * the charging location metadata fragment. toJson writes the two members and then the fragment's
 * members into the same object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.ChargingLocationAdapter
import app.graphql3.FavouritesQuery
object ChargingLocationRefAdapter2: Adapter<FavouritesQuery.FavouritesNode> {
    private val RESPONSE_NAMES = listOf("__typename", "chargingLocationPk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouritesQuery.FavouritesNode {
        var typeName: String? = null
        var chargingLocationPk: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The rewind above depends on the node object being buffered, which obj(true) in
        // ChargingLocationNodeAdapter sets up. The fragment is parsed for every typename.
        val chargingLocationMetaDataFragment = ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
        // These checks run after the fragment parse, so a failure inside ChargingLocationAdapter
        // surfaces before a missing __typename or chargingLocationPk is reported.
        if (typeName == null) missingField(reader, "__typename")
        if (chargingLocationPk == null) missingField(reader, "chargingLocationPk")
        return FavouritesQuery.FavouritesNode(
            typename = typeName,
            chargingLocationMetaDataFragment = chargingLocationMetaDataFragment, chargingLocationPk = chargingLocationPk
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritesQuery.FavouritesNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
        // The fragment is non-null and is always written, appending its members after
        // chargingLocationPk.
        ChargingLocationAdapter.toJson(writer, customScalarAdapters, value.chargingLocationMetaDataFragment)
    }
}
