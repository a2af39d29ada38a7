/*
 * Writes the variables of the third-party authentication mutation into a JSON object the caller
 * has opened. idToken and providerName are always written. campaignCode and referralCode are
 * written only when they are Optional.Present. A Present(null) still writes the key with JSON
 * null, which differs from leaving the key out when the value is Absent.
 */
package app.graphql.adapter

import app.graphql3.ThirdPartyAuthenticationMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object LoginInputAdapter {
    fun write(writer: JsonWriter, value: ThirdPartyAuthenticationMutation, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
      if (value.campaignCode is Optional.Present) {
        writer.name("campaignCode")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignCode)
      }

      writer.name("idToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.idToken)

      writer.name("providerName")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerName)

      if (value.referralCode is Optional.Present) {
        writer.name("referralCode")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.referralCode)
      }
    }
  }
