/*
 * Converts RefreshTokenMutation.RefreshToken to and from JSON; it holds two required strings,
 * refreshToken and token. Reading accepts the two keys in either order and fails if either one is
 * missing. Writing always emits refreshToken first and then token.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RefreshTokenMutation

object TokenPairAdapter2 : Adapter<RefreshTokenMutation.RefreshToken> {
    /**
     * Index 0 is refreshToken and index 1 is token. The when branches depend on this order.
     */
    private val RESPONSE_NAMES = listOf("refreshToken", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.RefreshToken {
        var refreshToken: String? = null
        var token: String? = null

        // The keys can arrive in either order. For example, {"token":"b","refreshToken":"a"} fills
        // token through branch 1 and then refreshToken through branch 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is not nullable, so a JSON null for either key fails when it is
                // read, not at the checks below.
                0 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // refreshToken is checked first, so a response that lacks both keys reports
        // "refreshToken".
        if (refreshToken == null) {
            missingField(reader, "refreshToken")
        }
        // missingField throws, so the constructor below receives two non-null strings.
        if (token == null) {
            missingField(reader, "token")
        }
        return RefreshTokenMutation.RefreshToken(
            refreshToken = refreshToken,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.RefreshToken) {
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
