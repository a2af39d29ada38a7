package app.graphql.adapter

import app.graphql3.ChargingLocationsShortlistQuery.ChargingLocation
import app.graphql3.ChargingLocationsShortlistQuery.ChargingLocationsShortlistData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapter for the shortlist query data, a nullable list whose entries may themselves be null.
 */
object ChargingLocationShortlistAdapter : Adapter<ChargingLocationsShortlistData> {
    private val responseNames = listOf(
        "chargingLocationShortlist"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChargingLocationsShortlistData
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * A missing key leaves the shortlist null, the same as an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationsShortlistData {
        var chargingLocationShortlist: List<ChargingLocation?>? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // true.obj() buffers each location object so its adapter can rewind over it. The
                // two nullable() wrappers allow both a null list and null entries.
                0 -> chargingLocationShortlist = ChargingLocationAdapter3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChargingLocationsShortlistData(
            chargingLocationShortlist = chargingLocationShortlist,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationsShortlistData) {
        writer.name("chargingLocationShortlist")
        ChargingLocationAdapter3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chargingLocationShortlist)
    }
}
