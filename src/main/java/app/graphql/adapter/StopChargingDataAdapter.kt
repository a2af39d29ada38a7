/*
 * Converts the top-level data of the stop-charging mutation, whose single root field,
 * stopChargingSession, is an object read and written by SuccessDataAdapter3. Because that adapter
 * is wrapped with obj() and nullable(), the nested braces are handled for it and a JSON null maps
 * to a null property.
 */
package app.graphql.adapter

import app.graphql3.StopChargingSessionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of StopChargingSessionMutation: its root field stopChargingSession.
 */
object StopChargingDataAdapter : Adapter<StopChargingSessionMutation.Data> {
    private val RESPONSE_NAMES = listOf("stopChargingSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopChargingSessionMutation.Data {
        var stopChargingSession: StopChargingSessionMutation.StopChargingSession? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stopChargingSession = SuccessDataAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, the result still builds, with stopChargingSession left null.
        return StopChargingSessionMutation.Data(stopChargingSession = stopChargingSession)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopChargingSessionMutation.Data) {
        writer.name("stopChargingSession")
        SuccessDataAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.stopChargingSession)
    }
}
