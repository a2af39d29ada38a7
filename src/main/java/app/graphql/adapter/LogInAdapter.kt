/*
 * Parses and writes the data root of the login mutation, whose only field, logIn, is an optional
 * nested object handled by TokenResponseAdapter. The obj() wrapper opens and closes that nested
 * object around the inner adapter. The nullable() outside it turns a JSON null into logIn = null
 * without entering any object.
 */
package app.graphql.adapter

import app.graphql3.LoginMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LogInAdapter : Adapter<LoginMutation.Data> {
    private val RESPONSE_FIELDS = listOf("logIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation.Data {
        var _logIn: LoginMutation.LogIn? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _logIn = TokenResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LoginMutation.Data(
            logIn = _logIn,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation.Data) {
        writer.name("logIn")
        TokenResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logIn)
    }
}
