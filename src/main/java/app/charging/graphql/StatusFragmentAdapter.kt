/*
 * Converts SessionFragment.OnRenneLioSessionType to and from JSON through its one required status
 * key, whose nested object SessionStatusAdapter reads and writes inside obj(). fromJson rejects
 * input without status, and toJson writes only that key.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
object StatusFragmentAdapter: Adapter<SessionFragment.OnRenneLioSessionType> {
    private val RESPONSE_NAMES = listOf("status")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SessionFragment.OnRenneLioSessionType {
        var status: SessionFragment.Status? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = SessionStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a status key, missingField ends the read, so the status!! below only runs when
        // status was set. Keys other than status fill no field.
        if (status == null) {
            missingField(reader, "status")
        }
        return SessionFragment.OnRenneLioSessionType(
            status = status!!
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionFragment.OnRenneLioSessionType
    ) {
        writer.name("status")
        SessionStatusAdapter.obj().toJson(writer, customScalarAdapters, value.status)

    }
}
