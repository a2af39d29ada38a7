/*
 * Maps a vector tile charge point's charging location between JSON and
 * VectorTileChargePointQuery.ChargingLocation. fromJson validates and builds its result inside the
 * loop's else branch, so it returns as soon as selectName signals no further listed member. All
 * four members are required. latLngAdapter converts coordinates to and from Coordinates on both
 * read and write.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.data.latlng.Coordinates
import app.data.latlng.latLngAdapter
import app.graphql3.VectorTileChargePointQuery
object ChargingLocationAdapter6: Adapter<VectorTileChargePointQuery.ChargingLocation> {
    /**
     * Indices 0 to 3 in the when below follow this order, so __typename, listed last, is matched
     * at index 3.
     */
    private val RESPONSE_NAMES = listOf("chargingLocationPk", "coordinates", "isEjnLocation", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VectorTileChargePointQuery.ChargingLocation {
        var chargingLocationPk: String? = null
        var coordinates: Coordinates? = null
        var isEjnLocation: Boolean? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                // "coordinates" is parsed by LatLngAdapters rather than a i6.b_2 adapter, and the
                // writer below uses the same one.
                1 -> coordinates = latLngAdapter.fromJson(reader, customScalarAdapters)
                2 -> isEjnLocation = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // This branch is reached once no further listed member is found. The checks
                    // run in this order, so a response lacking both chargingLocationPk and
                    // __typename reports chargingLocationPk.
                    if (chargingLocationPk == null) missingField(reader, "chargingLocationPk")
                    if (coordinates == null) missingField(reader, "coordinates")
                    if (isEjnLocation == null) missingField(reader, "isEjnLocation")
                    if (typename == null) missingField(reader, "__typename")
                    // missingField returns Nothing, so all four locals are smart-cast to non-null
                    // for this constructor.
                    return VectorTileChargePointQuery.ChargingLocation(
                        chargingLocationPk = chargingLocationPk,
                        coordinates = coordinates,
                        isEjnLocation = isEjnLocation,
                        __typename = typename
                    )
                }
            }
        }
    }

    /**
     * Writes the members in the same order fromJson lists them, with __typename last. The caller
     * supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VectorTileChargePointQuery.ChargingLocation
    ) {
        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
        writer.name("coordinates")
        latLngAdapter.toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("isEjnLocation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEjnLocation)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
