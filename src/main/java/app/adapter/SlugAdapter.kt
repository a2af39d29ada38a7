/*
 * Converts DebtWarningStatus to and from its raw JSON value.
 */
package app.adapter

import app.graphql2.DebtWarningStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SlugAdapter : Adapter<DebtWarningStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebtWarningStatus {
        // Unlike most adapters here, the string goes to safeValueOf rather than fromRawValue,
        // though a null token still throws at the `!!`.
        return DebtWarningStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DebtWarningStatus) {
        writer.value(value.rawValue)
    }
}
