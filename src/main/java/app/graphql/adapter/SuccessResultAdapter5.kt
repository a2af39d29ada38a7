/*
 * Converts the ChangePasswordPayload of ChangePasswordMutation, an object whose only member is a
 * required success boolean.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.ChangePasswordMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter5 : Adapter<ChangePasswordMutation.ChangePasswordPayload> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangePasswordMutation.ChangePasswordPayload {
        var success: Boolean? = null

        // Any other key in the object is skipped, and if success is repeated the last value wins.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // Without a success key, missingField throws, so the caller never receives a payload
        // lacking a success value.
        if (success == null) {
            missingField(reader, "success")
        }

        return ChangePasswordMutation.ChangePasswordPayload(
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordMutation.ChangePasswordPayload) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
