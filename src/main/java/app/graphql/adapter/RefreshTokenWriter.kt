/*
 * Writes the "refreshToken" variable of RefreshTokenMutation into a JSON writer as one named
 * string field.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RefreshTokenMutation

object RefreshTokenWriter {
    fun writeRefreshToken(
        writer: JsonWriter,
        value: RefreshTokenMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // StringAdapter writes only the value, so the key has to come first, inside an object the
        // caller has already opened.
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
