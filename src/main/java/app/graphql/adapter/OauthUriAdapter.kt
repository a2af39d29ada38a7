/*
 * Converts this mutation's Data to and from JSON. Data holds one required object, which
 * UriChallengeAdapter reads and writes.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql3.GenerateKrakenOAuthURIMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object OauthUriAdapter : Adapter<GenerateKrakenOAuthURIMutation.Data> {
    private val RESPONSE_NAMES = listOf("generateKrakenOauthUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateKrakenOAuthURIMutation.Data {
        var generateKrakenOauthUri: GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri? = null
        while (true) {
            // The first index other than 0 ends reading. At that point a missing object makes
            // missingField throw, so Data is never built without it.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> generateKrakenOauthUri = UriChallengeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> return GenerateKrakenOAuthURIMutation.Data(
                  generateKrakenOauthUri = generateKrakenOauthUri ?: missingField(reader, "generateKrakenOauthUri")
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateKrakenOAuthURIMutation.Data) {
        writer.name("generateKrakenOauthUri")
        // No nullable() wrapper is applied here, unlike the optional fields in the other adapters,
        // which matches the field being required.
        UriChallengeAdapter.obj().toJson(writer, customScalarAdapters, value.generateKrakenOauthUri)
    }
}
