/*
 * Converts the payload of GenerateShortLivedAuthTokenMutation, a required token string and a
 * required expiry instant, between JSON and Kotlin. fromJson gathers both fields in any order and
 * fails through missingField if either is absent; toJson writes them back in the order
 * shortLivedToken, expires.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.data.latlng.ValueScalarAdapter
import app.graphql3.GenerateShortLivedAuthTokenMutation

object ShortLivedTokenAdapter : Adapter<GenerateShortLivedAuthTokenMutation.Payload> {
  private val RESPONSE_FIELDS = listOf(
  "shortLivedToken",
  "expires"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateShortLivedAuthTokenMutation.Payload {
    var _shortLivedToken: kotlin.String? = null
    // Instant here is the kotlinx-datetime type, so ValueScalarAdapter has to produce and consume
    // that type.
    var _expires: kotlinx.datetime.Instant? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _shortLivedToken = StringAdapter.fromJson(reader, customScalarAdapters)
        // expires is a custom Timestamp scalar, so it uses ValueScalarAdapter rather than a string
        // adapter. The toJson call below must match.
        1 -> _expires = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are mandatory: a payload such as {"shortLivedToken":"t"} with no expires raises
    // a missing-field error instead of returning a token with no expiry.
    return GenerateShortLivedAuthTokenMutation.Payload(
      shortLivedToken = _shortLivedToken ?: missingField(reader, "shortLivedToken"),
      expires = _expires ?: missingField(reader, "expires")
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateShortLivedAuthTokenMutation.Payload,
  ) {
    writer.name("shortLivedToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortLivedToken)
    writer.name("expires")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.expires)
  }
}
