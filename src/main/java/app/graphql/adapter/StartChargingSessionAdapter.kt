/*
 * Reads and writes the top-level data of the start charging session mutation, which holds one
 * optional field, startChargingSession. Reading flows down from here through SessionDataAdapter to
 * ChargingSessionAdapter2, and each level wraps the next in obj() and nullable().
 */
package app.graphql.adapter

import app.graphql3.StartChargingSessionMutation.Data
import app.graphql3.StartChargingSessionMutation.StartChargingSession
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StartChargingSessionAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("startChargingSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var startChargingSession: StartChargingSession? = null

        // Index 0 means "startChargingSession", and any other selectName result ends the loop. A
        // missing field therefore gives Data(null) rather than an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startChargingSession = SessionDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(startChargingSession)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("startChargingSession")
        SessionDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.startChargingSession)
    }
}
