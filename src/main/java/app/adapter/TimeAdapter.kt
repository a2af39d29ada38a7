/*
 * Reads and writes BasicSessionStatus through its raw value.
 */
package app.adapter

import app.graphql2.BasicSessionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TimeAdapter : Adapter<BasicSessionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicSessionStatus {
        // A JSON null throws at the `!!`, and any string is passed to
        // BasicSessionStatus.fromRawValue.
        return BasicSessionStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicSessionStatus) {
        // Writes rawValue, the form fromJson reads.
        writer.value(value.rawValue)
    }
}
