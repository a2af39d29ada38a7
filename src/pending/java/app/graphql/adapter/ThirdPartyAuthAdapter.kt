package app.graphql.adapter

import app.graphql3.ThirdPartyAuthenticationMutation

/**
 * Data for ThirdPartyAuthenticationMutation. The nested object goes through AuthOptionsAdapter and
 * is left null when the response omits it.
 */
object ThirdPartyAuthAdapter : i6.a_2<ThirdPartyAuthenticationMutation.Data> {
  private val RESPONSE_FIELDS = listOf(
  "thirdPartyAuthentication"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ThirdPartyAuthenticationMutation.Data {
    var _thirdPartyAuthentication: ThirdPartyAuthenticationMutation.ThirdPartyAuthentication? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _thirdPartyAuthentication = i6.b_2.b(i6.b_2.c(AuthOptionsAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ThirdPartyAuthenticationMutation.Data(
      thirdPartyAuthentication = _thirdPartyAuthentication
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ThirdPartyAuthenticationMutation.Data,
  ) {
    writer.b1("thirdPartyAuthentication")
    // This must stay the same chain as in a, or written data would not read back the same way.
    i6.b_2.b(i6.b_2.c(AuthOptionsAdapter)).b(writer, customScalarAdapters, value.thirdPartyAuthentication)
  }
}
