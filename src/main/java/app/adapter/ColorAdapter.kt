/*
 * Reads and writes ChargingSessionTypeChoice as its raw value, and toJson writes the same raw form
 * that fromJson parses.
 */
package app.adapter

import app.graphql2.ChargingSessionTypeChoice
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ColorAdapter : Adapter<ChargingSessionTypeChoice> {
    /**
     * Parsing is left to ChargingSessionTypeChoice.fromRawValue, and a JSON null fails at the `!!`
     * before that call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingSessionTypeChoice {
        return ChargingSessionTypeChoice.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingSessionTypeChoice) {
        writer.value(value.rawValue)
    }
}
