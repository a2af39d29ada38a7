package app.graphql.adapter

import app.graphql3.GenerateOAuthUriMutation
import i6.Adapters
import i6.CustomScalarAdapters
import i6.Optional
import m6.JsonWriter

object CountryRedirectVariablesAdapter {
    /**
     * countryCode is always written. When redirectUri is Present but holds null, an explicit null
     * is sent.
     */
    fun toJson(writer: JsonWriter, value: GenerateOAuthUriMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("countryCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        // Optional variables are only written when a value is present
        if (value.redirectUri is Optional.Present) {
            writer.name("redirectUri")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.redirectUri)
        }
      }
}
