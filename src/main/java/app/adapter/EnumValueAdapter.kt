/*
 * Maps CancellationReason to and from the raw value it carries on the wire.
 */
package app.adapter

import app.graphql2.CancellationReason
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EnumValueAdapter : Adapter<CancellationReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancellationReason {
        // Expects a non-null JSON token, because a null makes the `!!` throw before fromRawValue
        // runs.
        return CancellationReason.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancellationReason) {
        writer.value(value.rawValue)
    }
}
