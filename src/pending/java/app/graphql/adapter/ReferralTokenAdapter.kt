package app.graphql.adapter

import app.graphql3.ThirdPartyAuthenticationMutation
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Only token is required. referralCode and campaignCode may be missing or null.
 */
object ReferralTokenAdapter : Adapter<ThirdPartyAuthenticationMutation.Signup> {
  private val NAMES: List<String> = listOf(
    "token",
    "referralCode",
    "campaignCode"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThirdPartyAuthenticationMutation.Signup,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ThirdPartyAuthenticationMutation.Signup {
    var _token: String? = null
    var _referralCode: String? = null
    var _campaignCode: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _token = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for token.
        1 -> _referralCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _campaignCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val token = _token
    if (token == null) {
      // Never returns, so token reaches the constructor below as non-null.
      Assertions.missingField(reader, "token")
    }
    return ThirdPartyAuthenticationMutation.Signup(
      token = token,
      referralCode = _referralCode,
      campaignCode = _campaignCode
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThirdPartyAuthenticationMutation.Signup,
  ) {
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)

    // The nullable codes are still written, as null, so all three keys always appear.
    writer.name("referralCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralCode)

    writer.name("campaignCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignCode)
  }
}
