/*
 * Reads and writes the krakenOauthCallback result of KrakenOAuthCallbackMutation. It hands the
 * nested object to SuccessAdapter5, wrapped with obj() for the braces and nullable() for JSON
 * null. The same mutation's variables are written by RedeemCodeInputAdapter; this adapter covers
 * only the response side.
 */
package app.graphql.adapter

import app.graphql3.KrakenOAuthCallbackMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [KrakenOAuthCallbackMutation.Data] instance.
 */
object KrakenOauthCallbackAdapter : Adapter<KrakenOAuthCallbackMutation.Data> {
    private val RESPONSE_NAMES = listOf("krakenOauthCallback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KrakenOAuthCallbackMutation.Data {
        var krakenOauthCallback: KrakenOAuthCallbackMutation.KrakenOauthCallback? = null

        // The loop stops when selectName finds no further listed field, so an absent
        // krakenOauthCallback leaves null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> krakenOauthCallback = SuccessAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return KrakenOAuthCallbackMutation.Data(
            krakenOauthCallback = krakenOauthCallback
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KrakenOAuthCallbackMutation.Data) {
        writer.name("krakenOauthCallback")
        // A null result is written as JSON null.
        SuccessAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.krakenOauthCallback)
    }

}
