/*
 * Maps SessionStatus to its rawValue string when writing and back through fromRawValue when
 * reading. Both directions go through the same rawValue text, and toJson simply delegates to
 * writeValue.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.SessionStatus
object StringIdAdapter : Adapter<SessionStatus> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionStatus,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SessionStatus {
        // nextString() must find a string token here, and the !! makes a JSON null fail with a
        // NullPointerException instead of reaching fromRawValue.
        return SessionStatus.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionStatus,
    ) {
        // Only the raw string is written, with no surrounding object or field name.
        writer.value(value.rawValue)
    }

}
