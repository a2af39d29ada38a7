/*
 * Writes the set-password mutation's variables as one required password key, serialized by
 * StringAdapter into a JSON object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.SetPasswordMutation

object PasswordInputAdapter {
    fun write(
        writer: JsonWriter,
        value: SetPasswordMutation,
        customScalarAdapters: CustomScalarAdapters,
        includeDefaults: Boolean,
    ) {
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)
    }
}
