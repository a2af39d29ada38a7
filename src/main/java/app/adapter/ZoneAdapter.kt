/*
 * Converts EjnCardOrderStatus to and from its raw JSON value.
 */
package app.adapter

import app.graphql2.EjnCardOrderStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ZoneAdapter : Adapter<EjnCardOrderStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EjnCardOrderStatus {
        // Non-null only: `!!` throws on a JSON null, and other strings go to fromRawValue.
        return EjnCardOrderStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EjnCardOrderStatus) {
        // Writes rawValue, the form fromJson reads.
        writer.value(value.rawValue)
    }
}
