package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.graphql3.SignUpMutation

public object SignUpInputAdapter2 {
  // Writes the operation's variables; optional codes only when present.
  public fun writeSignUpInput(
    writer: JsonWriter,
    `value`: SignUpMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The first four keys are written every time, in this order.
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("verificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.verificationToken)

    // referralCode and campaignCode are written only when they are Optional.Present. Any other value
    // leaves the key out entirely instead of writing it empty.
    if (value.referralCode is Optional.Present) {
      writer.name("referralCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.referralCode)
    }

    if (value.campaignCode is Optional.Present) {
      writer.name("campaignCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignCode)
    }
  }
}
