/*
 * Reads and writes ChargingBillingComponentComponentTypeChoices, using its raw value as the JSON
 * form.
 */
package app.adapter

import app.graphql2.ChargingBillingComponentComponentTypeChoices
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UrlAdapter : Adapter<ChargingBillingComponentComponentTypeChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingBillingComponentComponentTypeChoices {
        // A null token fails at the `!!`, and a string is resolved by
        // ChargingBillingComponentComponentTypeChoices.fromRawValue.
        return ChargingBillingComponentComponentTypeChoices.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingBillingComponentComponentTypeChoices) {
        // Writes rawValue, which is what fromJson expects to read.
        writer.value(value.rawValue)
    }
}
