/*
 * Converts the mutation's result, which holds two required strings: the uri and its codeChallenge.
 * fromJson reads them in any order and throws through missingField when either is absent. toJson
 * writes uri first, then codeChallenge.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.GenerateKrakenOAuthURIMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UriChallengeAdapter : Adapter<GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri> {
    /**
     * Each string slot is filled only when its key arrives, so a response with uri but no
     * codeChallenge fails at the missingField check after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri {
        var _uri: String? = null
        var _codeChallenge: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _uri = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _codeChallenge = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri(
            uri = _uri ?: missingField(reader, "uri"),
            codeChallenge = _codeChallenge ?: missingField(reader, "codeChallenge")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri) {
        writer.name("uri")
        StringAdapter.toJson(writer, customScalarAdapters, value.uri)
        writer.name("codeChallenge")
        StringAdapter.toJson(writer, customScalarAdapters, value.codeChallenge)
    }

    /**
     * Index 0 maps to uri and index 1 to codeChallenge in fromJson's branches.
     */
    private val RESPONSE_KEYS = listOf("uri", "codeChallenge")
}
