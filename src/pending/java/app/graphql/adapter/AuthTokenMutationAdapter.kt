package app.graphql.adapter

import app.graphql3.GenerateShortLivedAuthTokenMutation

/**
 * Result of GenerateShortLivedAuthTokenMutation. The nested token goes through
 * ShortLivedTokenAdapter, and is left null when the response omits it.
 */
object AuthTokenMutationAdapter : i6.a_2<GenerateShortLivedAuthTokenMutation.Data> {
  private val RESPONSE_FIELDS = listOf(
  "generateShortLivedAuthToken"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      GenerateShortLivedAuthTokenMutation.Data {
    var _generateShortLivedAuthToken: GenerateShortLivedAuthTokenMutation.GenerateShortLivedAuthToken? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _generateShortLivedAuthToken = i6.b_2.b(i6.b_2.c(ShortLivedTokenAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GenerateShortLivedAuthTokenMutation.Data(
      generateShortLivedAuthToken = _generateShortLivedAuthToken
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: GenerateShortLivedAuthTokenMutation.Data,
  ) {
    writer.b1("generateShortLivedAuthToken")
    // Mirrors the read branch's adapter chain.
    i6.b_2.b(i6.b_2.c(ShortLivedTokenAdapter)).b(writer, customScalarAdapters, value.generateShortLivedAuthToken)
  }
}
