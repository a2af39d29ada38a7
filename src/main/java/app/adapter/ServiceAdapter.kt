/*
 * Converts EjnTokenStatus between Kotlin constants and raw JSON values.
 */
package app.adapter

import app.graphql2.EjnTokenStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ServiceAdapter : Adapter<EjnTokenStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EjnTokenStatus {
        // Only non-null strings are accepted, because the `!!` throws on null before
        // EjnTokenStatus.fromRawValue is reached.
        return EjnTokenStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EjnTokenStatus) {
        // Writes rawValue as the JSON value.
        writer.value(value.rawValue)
    }
}
