/*
 * Maps Facility to and from its raw JSON value.
 */
package app.adapter

import app.graphql2.Facility
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReferenceAdapter : Adapter<Facility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facility {
        // A null token throws at the `!!`, and otherwise Facility.fromRawValue picks the constant.
        return Facility.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facility) {
        // Writes rawValue, the form fromJson reads.
        writer.value(value.rawValue)
    }
}
