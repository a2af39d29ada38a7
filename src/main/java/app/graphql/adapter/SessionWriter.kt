/*
 * Writes the "session" variable of StopChargingSessionMutation into a JSON writer as one named
 * field.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.StopChargingSessionMutation

object SessionWriter {
    fun writeSession(
        writer: JsonWriter,
        value: StopChargingSessionMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("session")
        // AnyAdapter writes the session value directly, with no type-specific adapter, after the
        // key has been written.
        AnyAdapter.toJson(writer, customScalarAdapters, value.session)
    }
}
