/*
 * Reads and writes the revokeToken result of the logout mutation, which carries one required Int,
 * revoked. fromJson and writeValue handle only the fields inside the object, not its braces.
 */
package app.graphql.adapter

import app.graphql3.LogoutMutation.RevokeToken
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RevokedAdapter : Adapter<RevokeToken> {
    private val RESPONSE_NAMES = listOf("revoked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeToken {
        var revoked: Int? = null

        // selectName returns 0 only for "revoked", and any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> revoked = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If revoked is absent, missingField throws. Zero is a real value and is kept.
        return RevokeToken(
            revoked = revoked ?: missingField(reader, "revoked")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokeToken) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokeToken) {
        writer.name("revoked")
        IntAdapter.toJson(writer, customScalarAdapters, value.revoked)
    }
}
