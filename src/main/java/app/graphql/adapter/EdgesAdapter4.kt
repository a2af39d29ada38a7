/*
 * Converts the combined active charging sessions connection between JSON and
 * CombinedActiveChargingSessions. fromJson walks the object's keys and hands each element of the
 * edges array to SessionNodeAdapter. If the key never shows up, missingField fails the parse.
 * toJson uses the same adapter chain, so the output reads back through fromJson.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql3.ActiveChargingSessionsQuery

/**
 * Reads the active sessions connection: its one field "edges" is required; each edge goes through
 * SessionNodeAdapter.
 */
object EdgesAdapter4 : Adapter<ActiveChargingSessionsQuery.CombinedActiveChargingSessions> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveChargingSessionsQuery.CombinedActiveChargingSessions {
        var edges: List<ActiveChargingSessionsQuery.Edge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This chain has no nullable(), so it does not accept a JSON null for the array or
                // for any single edge.
                0 -> edges = SessionNodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty array is valid and gives an empty list; only an absent key reaches
        // missingField.
        return ActiveChargingSessionsQuery.CombinedActiveChargingSessions(edges = edges ?: missingField(reader, "edges"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveChargingSessionsQuery.CombinedActiveChargingSessions) {
        writer.name("edges")
        SessionNodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
