/*
 * Reads and writes ConnectorStatus as a single JSON string. Encoding uses rawValue and decoding
 * passes the string to fromRawValue. The object holds no state between calls.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.ConnectorStatus
object StringKeyAdapter : Adapter<ConnectorStatus> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectorStatus,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ConnectorStatus {
        // A JSON null here throws a NullPointerException through !!, so a nullable connector
        // status needs a nullable wrapper around this adapter.
        return ConnectorStatus.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectorStatus,
    ) {
        // The value is written as a bare string token, so the caller is expected to have written
        // the field name first.
        writer.value(value.rawValue)
    }

}
