package app.graphql.adapter

import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonWriter
import app.graphql3.StopChargingSessionMutation

/**
 * Writes the "session" variable of StopChargingSessionMutation.
 */
object SessionWriter {
    fun writeSession(
        writer: JsonWriter,
        value: StopChargingSessionMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("session")
        // Goes through anyAdapter, so the value is not tied to one scalar type.
        Adapters.anyAdapter.write(writer, customScalarAdapters, value.session)
    }
}
