/*
 * Handles the data root of the sign-up mutation, a single optional signUp object parsed by
 * TokenPairAdapter. nullable() sits outside obj(), so a JSON null is returned as null before any
 * braces are read. A null signUp is written back as JSON null.
 */
package app.graphql.adapter

import app.graphql3.SignUpMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SignUpAdapter : Adapter<SignUpMutation.Data> {
    private val RESPONSE_FIELDS = listOf("signUp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.Data {
        var _signUp: SignUpMutation.SignUp? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // selectName skips any other top-level name, so extra fields in the response do
                // not break parsing.
                0 -> _signUp = TokenPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SignUpMutation.Data(
            signUp = _signUp,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.Data) {
        writer.name("signUp")
        TokenPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signUp)
    }
}
