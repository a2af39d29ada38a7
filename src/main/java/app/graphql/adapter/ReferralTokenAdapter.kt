/*
 * Converts the signup result of the third-party authentication mutation: a required token plus
 * optional referral and campaign codes. fromJson reads the fields in any order and fails through
 * missingField only when token is absent or null. The two codes pass through as null when missing.
 * write always emits all three keys.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.ThirdPartyAuthenticationMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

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
        // token uses the non-null StringAdapter while the two codes use NullableStringAdapter,
        // matching which field the check below requires.
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _referralCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _campaignCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Copying into a val lets the compiler treat token as non-null once missingField, which never
    // returns, has ruled out null.
    val token = _token
    if (token == null) {
      missingField(reader, "token")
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
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("referralCode")
    // A null referralCode or campaignCode is written as JSON null rather than omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralCode)

    writer.name("campaignCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignCode)
  }
}
