/*
 * Converts the response data of the card-cancel mutation between JSON and
 * CancelAcmeCardMutation.Data. Its single field is read and written under the JSON key
 * "cancelEjnCard", and the nested payload object is handed to SuccessAdapter4.
 */
package app.graphql.adapter

import app.graphql3.CancelAcmeCardMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CancelAcmeCardAdapter : Adapter<CancelAcmeCardMutation.Data> {
    private val FIELD_NAMES = listOf("cancelEjnCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): CancelAcmeCardMutation.Data {
        var _cancelCard: CancelAcmeCardMutation.CancelAcmeCardPayload? = null
        loop@ while (true) {
            // The payload may be absent or JSON null, and either way cancelAcmeCard stays null; if
            // the key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _cancelCard = SuccessAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CancelAcmeCardMutation.Data(
                cancelAcmeCard = _cancelCard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CancelAcmeCardMutation.Data) {
        writer.name("cancelEjnCard")
        SuccessAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.getCancelAcmeCard())
    }

}
