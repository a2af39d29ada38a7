/*
 * Reads and writes the session object returned by the start charging session mutation. It has two
 * required fields: pk as an Int, and sessionType, which ColorAdapter reads and writes.
 * SessionDataAdapter nests this adapter under "session" through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql2.ChargingSessionTypeChoice
import app.adapter.ColorAdapter
import app.graphql3.StartChargingSessionMutation.Session
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargingSessionAdapter2 : Adapter<Session> {
    private val RESPONSE_NAMES = listOf("pk", "sessionType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session {
        var pk: Int? = null
        var sessionType: ChargingSessionTypeChoice? = null

        // Index 0 is "pk" and index 1 is "sessionType", matching RESPONSE_NAMES. The two fields
        // may arrive in either order, and any other selectName result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> sessionType = ColorAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If either field is missing, missingField throws. The pk argument is evaluated first, so
        // when both are absent the error names "pk".
        return Session(
            pk = pk ?: missingField(reader, "pk"),
            sessionType = sessionType ?: missingField(reader, "sessionType")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)

        writer.name("sessionType")
        ColorAdapter.toJson(writer, customScalarAdapters, value.sessionType)
    }
}
