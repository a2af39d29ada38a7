/*
 * Reads and writes the startChargingSession object of the start charging session mutation. Its
 * only field, session, is read by ChargingSessionAdapter2 through obj() and nullable().
 * StartChargingSessionAdapter in turn nests this adapter under "startChargingSession".
 */
package app.graphql.adapter

import app.graphql3.StartChargingSessionMutation.Session
import app.graphql3.StartChargingSessionMutation.StartChargingSession
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SessionDataAdapter : Adapter<StartChargingSession> {
    private val RESPONSE_NAMES = listOf("session")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartChargingSession {
        var session: Session? = null

        // The loop runs while selectName matches "session". An absent or null session yields
        // StartChargingSession(null), whereas ChargingSessionAdapter2 throws when a session is
        // present but lacks pk or sessionType.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            session = ChargingSessionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return StartChargingSession(session)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartChargingSession) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartChargingSession) {
        writer.name("session")
        ChargingSessionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.session)
    }
}
