/*
 * Converts the data object of ForceStopSessionMutation. Its only root field, forceStopSession, is
 * read and written through SuccessResultAdapter, wrapped in obj() and nullable().
 */
package app.graphql.adapter

import app.graphql3.ForceStopSessionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of ForceStopSessionMutation: its root field forceStopSession.
 */
object ForceStopSessionAdapter : Adapter<ForceStopSessionMutation.Data> {
    private val RESPONSE_NAMES = listOf("forceStopSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForceStopSessionMutation.Data {
        var forceStopSession: ForceStopSessionMutation.ForceStopSession? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null gives a null forceStopSession; an object is opened by obj(), and its
                // fields are read by SuccessResultAdapter.
                0 -> forceStopSession = SuccessResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key is not an error here; the field simply stays null.
        return ForceStopSessionMutation.Data(forceStopSession = forceStopSession)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForceStopSessionMutation.Data) {
        writer.name("forceStopSession")
        // Writing uses the same wrapper chain, so a null result is written as JSON null.
        SuccessResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.forceStopSession)
    }
}
