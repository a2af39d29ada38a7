/*
 * Writes the mutation's variables as JSON fields: countryCode is always written, but redirectUri
 * is written only when it was set.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import app.graphql3.GenerateKrakenOAuthURIMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

object CountryRedirectVariablesAdapter {
    fun toJson(writer: JsonWriter, value: GenerateKrakenOAuthURIMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("countryCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        // Optional variables are only written when a value is present
        if (value.redirectUri is Optional.Present) {
            writer.name("redirectUri")
            // present() unwraps the Optional.Present, so Present(null) is sent as an explicit
            // null, while Absent leaves the key out entirely.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.redirectUri)
        }
      }
}
