/*
 * Converts the unlockConnector result of UnlockConnectorMutation, which carries only a nullable
 * success flag, between JSON and UnlockConnectorMutation.UnlockConnector.
 */
package app.graphql.adapter

import app.graphql3.UnlockConnectorMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter4 : Adapter<UnlockConnectorMutation.UnlockConnector> {
    private val FIELD_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UnlockConnectorMutation.UnlockConnector {
        var _success: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableBooleanAdapter turns a JSON null into null, and a missing key keeps the
                // initial null, so {"success":true} gives true while {} gives null.
                0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UnlockConnectorMutation.UnlockConnector(
                success = _success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UnlockConnectorMutation.UnlockConnector) {
        writer.name("success")
        // The key is written even for null, so a parsed {} is written back with success: null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

}
