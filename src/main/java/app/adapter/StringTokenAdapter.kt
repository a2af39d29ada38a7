/*
 * Serializes Speeds as a plain string, writing rawValue on the way out and resolving the incoming
 * text with fromRawValue. Each call works only on its arguments, with nothing kept between calls.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.Speeds
object StringTokenAdapter : Adapter<Speeds> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Speeds,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Speeds {
        // Reading consumes one string token; a JSON null fails at !! with a NullPointerException.
        return Speeds.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Speeds,
    ) {
        // Writes the raw text only; the field name, if any, is written by the caller beforehand.
        writer.value(value.rawValue)
    }

}
