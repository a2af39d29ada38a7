package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.GenerateShortLivedAuthTokenMutation

/**
 * Both fields are required: when either is absent after the loop, the fallback call runs instead
 * of returning null.
 */
object ShortLivedTokenAdapter : i6.a_2<GenerateShortLivedAuthTokenMutation.GenerateShortLivedAuthToken> {
  private val RESPONSE_FIELDS = listOf(
  "shortLivedToken",
  "expires"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      GenerateShortLivedAuthTokenMutation.GenerateShortLivedAuthToken {
    var _shortLivedToken: kotlin.String? = null
    var _expires: app.data.time.Timestamp? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _shortLivedToken = i6.b_2.a.a(reader, customScalarAdapters)
        // expires is a custom Timestamp scalar, so it uses ValueScalarAdapter rather than a string
        // adapter. The encode call below must match.
        1 -> _expires = ValueScalarAdapter.decode(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GenerateShortLivedAuthTokenMutation.GenerateShortLivedAuthToken(
      shortLivedToken = _shortLivedToken ?: i6.f_2.a(reader, "shortLivedToken"),
      expires = _expires ?: i6.f_2.a(reader, "expires")
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: GenerateShortLivedAuthTokenMutation.GenerateShortLivedAuthToken,
  ) {
    writer.b1("shortLivedToken")
    i6.b_2.a.b(writer, customScalarAdapters, value.shortLivedToken)
    writer.b1("expires")
    ValueScalarAdapter.encode(writer, customScalarAdapters, value.expires)
  }
}
