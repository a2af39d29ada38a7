/*
 * Reads the location of a recent-location node in two passes over one JSON object. The first pass
 * picks out __typename and chargingLocationPk; the reader is then rewound and
 * ChargingLocationAdapter reads the fragment from the start of the same object. toJson writes both
 * keys and then lets the fragment adapter add its own keys to that object.
 */
package app.graphql.adapter

import app.charging.graphql.ChargingLocationAdapter
import app.graphql3.RecentLocationsShortlistQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The location of a recent-location node in RecentLocationsShortlistQuery: __typename,
 * chargingLocationPk and the chargingLocationMetaDataFragment read from the same object.
 */
object ChargingLocationRefAdapter : Adapter<RecentLocationsShortlistQuery.Location2> {
    private val RESPONSE_NAMES = listOf("__typename", "chargingLocationPk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentLocationsShortlistQuery.Location2 {
        var typename: String? = null
        var chargingLocationPk: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind returns to the start of the current object so the fragment adapter sees every
        // key, including those this loop already consumed; the reader handed in must support
        // rewinding.
        reader.rewind()
        val chargingLocationMetaDataFragment = ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
        // The required keys are checked after the fragment pass, so a missing __typename or
        // chargingLocationPk fails only once the fragment has been read.
        return RecentLocationsShortlistQuery.Location2(
            __typename = typename ?: missingField(reader, "__typename"),
            chargingLocationPk = chargingLocationPk ?: missingField(reader, "chargingLocationPk"),
            chargingLocationMetaDataFragment = chargingLocationMetaDataFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentLocationsShortlistQuery.Location2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("chargingLocationPk")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
        ChargingLocationAdapter.toJson(writer, customScalarAdapters, value.chargingLocationMetaDataFragment)
    }
}
