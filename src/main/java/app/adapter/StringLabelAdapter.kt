/*
 * Carries SubscriptionPeriodTimeUnit across JSON as its rawValue string. fromJson reads one string
 * token and resolves it with fromRawValue, and toJson forwards to writeValue, which writes the raw
 * text unchanged.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.SubscriptionPeriodTimeUnit
object StringLabelAdapter : Adapter<SubscriptionPeriodTimeUnit> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionPeriodTimeUnit,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubscriptionPeriodTimeUnit {
        // Exactly one string token is consumed. A JSON null makes !! throw a NullPointerException
        // before fromRawValue runs.
        return SubscriptionPeriodTimeUnit.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionPeriodTimeUnit,
    ) {
        // Nothing besides rawValue is written, so a written value and a later read agree only
        // through rawValue and fromRawValue.
        writer.value(value.rawValue)
    }

}
