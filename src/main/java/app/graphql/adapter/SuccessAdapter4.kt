/*
 * Converts the payload of the card-cancel mutation, which is a single nullable success flag;
 * CancelAcmeCardAdapter reaches it through an obj().nullable() wrapper.
 */
package app.graphql.adapter

import app.graphql3.CancelAcmeCardMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessAdapter4 : Adapter<CancelAcmeCardMutation.CancelAcmeCardPayload> {
    private val FIELD_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): CancelAcmeCardMutation.CancelAcmeCardPayload {
        var _success: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // An absent success key and an explicit JSON null both leave success null, so a
                // payload of {} is accepted and gives success = null.
                0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CancelAcmeCardMutation.CancelAcmeCardPayload(
                success = _success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CancelAcmeCardMutation.CancelAcmeCardPayload) {
        writer.name("success")
        // The success key is always emitted, with JSON null when the value is null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getSuccess())
    }

}
