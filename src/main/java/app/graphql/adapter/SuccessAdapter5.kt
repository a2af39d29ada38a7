/*
 * Converts the krakenOauthCallback payload, a single optional success flag, between JSON and
 * KrakenOauthCallback. KrakenOauthCallbackAdapter calls it for the nested object.
 */
package app.graphql.adapter

import app.graphql3.KrakenOAuthCallbackMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessAdapter5: Adapter<KrakenOAuthCallbackMutation.KrakenOauthCallback> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  KrakenOAuthCallbackMutation.KrakenOauthCallback {
        var success_: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts JSON null, so success_ stays null both when the
                // key is absent and when its value is null. No missingField check follows.
                0 -> success_ = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return KrakenOAuthCallbackMutation.KrakenOauthCallback(
            success = success_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:   KrakenOAuthCallbackMutation.KrakenOauthCallback) {
        writer.name("success")
        // A null success is written back as JSON null rather than left out.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

}
