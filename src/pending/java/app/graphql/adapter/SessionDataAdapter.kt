package app.graphql.adapter

import app.graphql3.StartChargingSessionMutation.Session
import app.graphql3.StartChargingSessionMutation.StartChargingSession
import i6.Adapter
import i6.CustomScalarAdapters
import i6.nullable
import i6.obj
import m6.JsonReader
import m6.JsonWriter

object SessionDataAdapter : Adapter<StartChargingSession> {
    private val RESPONSE_NAMES = listOf("session")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartChargingSession {
        var session: Session? = null

        // Repeats while the next name is session, and a repeated key replaces the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            session = ChargingSessionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        // session is optional, so an absent key or a JSON null gives a StartChargingSession with a
        // null session.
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
