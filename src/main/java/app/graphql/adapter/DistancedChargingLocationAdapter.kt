/*
 * Reads and writes the chargingLocation object of ChargingLocationDistanceQuery, which holds a
 * nullable distance, a required chargingLocationPk and the __typename.
 * ChargingLocationQueryAdapter calls it through obj() and nullable(), so this adapter sees only
 * the fields inside the object.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationDistanceQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DistancedChargingLocationAdapter : Adapter<ChargingLocationDistanceQuery.ChargingLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationDistanceQuery.ChargingLocation {
        var distance: Double? = null
        var chargingLocationPk: String? = null
        var typename: String? = null

        // Each matched name is read with its own adapter. distance uses NullableDoubleAdapter, so
        // a JSON null and a missing distance both end as null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so a response holding only distance and __typename fails here
        // instead of yielding a location with no key.
        if (chargingLocationPk == null) {
            missingField(reader, "chargingLocationPk")
        }

        if (typename == null) {
            missingField(reader, "__typename")
        }

        // The local typename fills the __typename property. The JSON name read for it is
        // "__typename", at index 2.
        return ChargingLocationDistanceQuery.ChargingLocation(
            distance = distance,
            chargingLocationPk = chargingLocationPk,
            __typename = typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationDistanceQuery.ChargingLocation) {
        writer.name("distance")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)

        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf("distance", "chargingLocationPk", "__typename")
}
