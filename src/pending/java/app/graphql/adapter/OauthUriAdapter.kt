package app.graphql.adapter

import app.graphql3.GenerateKrakenOAuthURIMutation
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter
import i6.Assertions

object OauthUriAdapter : Adapter<GenerateKrakenOAuthURIMutation.Data> {
    private val RESPONSE_NAMES = listOf("generateKrakenOauthUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateKrakenOAuthURIMutation.Data {
        var generateKrakenOauthUri: GenerateKrakenOAuthURIMutation.GenerateKrakenOauthUri? = null
        while (true) {
            // The loop returns on the first result other than 0. If this field was never read,
            // missingField is called instead of building Data.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the other single-field adapters, this object is not wrapped in nullable.
                0 -> generateKrakenOauthUri = Adapters.obj(UriChallengeAdapter).fromJson(reader, customScalarAdapters)
                else -> return GenerateKrakenOAuthURIMutation.Data(
                  generateKrakenOauthUri = generateKrakenOauthUri ?: Assertions.missingField(reader, "generateKrakenOauthUri")
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateKrakenOAuthURIMutation.Data) {
        writer.name("generateKrakenOauthUri")
        Adapters.obj(UriChallengeAdapter).toJson(writer, customScalarAdapters, value.generateKrakenOauthUri)
    }
}
