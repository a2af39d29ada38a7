/*
 * Converts the quickAuth object to QuickAuth and back, requiring both a refresh token string and a
 * token string.
 */
package app.graphql.adapter

import app.graphql3.QuickAuthMutation.QuickAuth
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RefreshTokenPairAdapter : Adapter<QuickAuth> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAuth {
        var refreshToken: String? = null
        var token: String? = null
        // Index 0 fills refreshToken and index 1 fills token, matching their positions in KEYS.
        // Reordering that list without updating these branches would swap the two values.
        while(true) {
            when (reader.selectName(KEYS)) {
                0 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws for the first absent field, so a response with only token fails
        // naming refreshToken. When both fields are present, the !! below always succeeds.
        if (refreshToken == null) {
            missingField(reader, "refreshToken")
        }
        if (token == null) {
            missingField(reader, "token")
        }
        return QuickAuth(
            refreshToken = refreshToken!!,
            token = token!!
        )
    }

    /**
     * Both strings are written unconditionally, with refreshToken first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuickAuth) {
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }

    private val KEYS: List<String> = listOf("refreshToken", "token")
}
