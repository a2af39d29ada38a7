/*
 * Converts ChargingLocationQuery.Standard to and from JSON through its single optional humanName
 * string.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object HumanNameAdapter : Adapter<ChargingLocationQuery.Standard> {
    private val RESPONSE_NAMES = listOf("humanName")

    /**
     * Assumes the reader is already inside the object, because no beginObject or endObject is
     * called here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Standard {
        var humanName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The next selectName returns from the loop, so an absent "humanName" and a null
                // one both give Standard(null).
                0 -> humanName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ChargingLocationQuery.Standard(humanName)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Standard) {
        writer.name("humanName")
        // "humanName" is written every time; a null value goes out as JSON null through
        // NullableStringAdapter.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.humanName)
    }
}
