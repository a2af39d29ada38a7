/*
 * Reads and writes the top-level data of the token refresh mutation, whose only key, refreshToken,
 * holds an object that TokenPairAdapter2 converts. The obj() wrapper opens and closes that nested
 * object, and nullable() lets a JSON null pass through as null. The field is therefore optional:
 * if the key is absent, fromJson returns Data with refreshToken set to null rather than failing.
 */
package app.graphql.adapter

import app.graphql3.RefreshTokenMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of RefreshTokenMutation: its root field refreshToken.
 */
object RefreshTokenDataAdapter : Adapter<RefreshTokenMutation.Data> {
    private val RESPONSE_NAMES = listOf("refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Data {
        var refreshToken: RefreshTokenMutation.RefreshToken? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> refreshToken = TokenPairAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RefreshTokenMutation.Data(refreshToken = refreshToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.Data) {
        writer.name("refreshToken")
        TokenPairAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
