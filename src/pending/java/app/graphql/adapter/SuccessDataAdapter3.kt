package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.StopChargingSessionMutation

/**
 * Result of stopping a charging session, carried as a single optional "success" flag.
 */
object SuccessDataAdapter3 : Adapter<StopChargingSessionMutation.StopChargingSession> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopChargingSessionMutation.StopChargingSession {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missing-field check, so an absent or null "success" gives success = null.
        return StopChargingSessionMutation.StopChargingSession(
            success = success
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopChargingSessionMutation.StopChargingSession) {
        // The name has to be written before its value.
        writer.name("success")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.success)
    }
}
