/*
 * Converts StopChargingSessionMutation.StopChargingSession to and from JSON; it carries one
 * optional success flag. Reading accepts a response that lacks the key. Writing always emits the
 * key, with null when the flag is absent.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.StopChargingSessionMutation

object SuccessDataAdapter3 : Adapter<StopChargingSessionMutation.StopChargingSession> {
    /**
     * Branch 0 of the when below matches "success" at index 0.
     */
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopChargingSessionMutation.StopChargingSession {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts a JSON null, and no missingField check follows,
                // so both {} and {"success":null} give success = null.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StopChargingSessionMutation.StopChargingSession(
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopChargingSessionMutation.StopChargingSession) {
        writer.name("success")
        // A null flag is written as "success": null, not left out.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
