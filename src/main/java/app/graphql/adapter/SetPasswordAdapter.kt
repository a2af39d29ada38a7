/*
 * Converts the setPassword field of SetPasswordMutation between JSON and SetPasswordMutation.Data,
 * with PasswordResetSuccessAdapter handling the payload object. The outer field is nullable while
 * the payload's success flag is required. So a null setPassword is accepted, but a payload without
 * success fails inside PasswordResetSuccessAdapter.
 */
package app.graphql.adapter

import app.graphql3.SetPasswordMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [SetPasswordMutation.Data] instance.
 */
object SetPasswordAdapter: Adapter<SetPasswordMutation.Data> {
    private val RESPONSE_NAMES = listOf("setPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPasswordMutation.Data {
        var setPassword: SetPasswordMutation.Payload? = null


        // selectName ends the loop once no further setPassword key is found. If the key never
        // appears, the result is Data(setPassword = null).
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> setPassword = PasswordResetSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetPasswordMutation.Data(
            setPassword = setPassword
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPasswordMutation.Data) {
        writer.name("setPassword")
        PasswordResetSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.setPassword)
    }

}
