/*
 * Converts the payload of SetPasswordMutation, a single required success flag, between JSON and
 * SetPasswordMutation.Payload. SetPasswordAdapter calls it for the nested object.
 */
package app.graphql.adapter

import app.graphql3.SetPasswordMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PasswordResetSuccessAdapter: Adapter<SetPasswordMutation.Payload> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPasswordMutation.Payload {
        var success: Boolean? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter reads a non-null JSON boolean, unlike the NullableBooleanAdapter
                // used in SuccessAdapter5.
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent success key makes missingField throw, so a Payload always carries true or
        // false.
        return SetPasswordMutation.Payload(
           success = success ?: missingField(reader, "success")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPasswordMutation.Payload) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

}
