/*
 * Encodes LocationAlertType2 as its rawValue string and decodes it by passing the next string
 * token to fromRawValue. The singleton holds no state, and toJson adds nothing beyond writeValue.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.LocationAlertType2
object StringScalarAdapter : Adapter<LocationAlertType2> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationAlertType2,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationAlertType2 {
        // The !! means a JSON null in this position ends in a NullPointerException, so nullable
        // fields need a null-aware wrapper around this adapter.
        return LocationAlertType2.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationAlertType2,
    ) {
        // This writes a single string token with no field name, which the caller supplies.
        writer.value(value.rawValue)
    }

}
