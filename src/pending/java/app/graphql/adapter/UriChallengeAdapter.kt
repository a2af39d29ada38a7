package app.graphql.adapter

import app.graphql3.GenerateOAuthUriMutation
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Reads and writes the uri and codeChallenge pair. Both are required, so a response missing either
 * one reaches Assertions.missingField.
 */
object UriChallengeAdapter : Adapter<GenerateOAuthUriMutation.GenerateOauthUri> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateOAuthUriMutation.GenerateOauthUri {
        var _uri: String? = null
        var _codeChallenge: String? = null
        while (true) {
            // The branch indices are positions in RESPONSE_KEYS, so that list and these branches
            // must change together. Any other result ends the loop.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _uri = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _codeChallenge = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GenerateOAuthUriMutation.GenerateOauthUri(
            uri = _uri ?: Assertions.missingField(reader, "uri"),
            codeChallenge = _codeChallenge ?: Assertions.missingField(reader, "codeChallenge")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateOAuthUriMutation.GenerateOauthUri) {
        writer.name("uri")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uri)
        writer.name("codeChallenge")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.codeChallenge)
    }

    private val RESPONSE_KEYS = listOf("uri", "codeChallenge")
}
