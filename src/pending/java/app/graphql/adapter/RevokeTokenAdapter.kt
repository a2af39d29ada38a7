package app.graphql.adapter

import app.graphql3.LogoutMutation

public object RevokeTokenAdapter : i6.a_2<LogoutMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "revokeToken"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      LogoutMutation.Data {
    var revokeToken: LogoutMutation.RevokeToken? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> revokeToken = i6.b_2.b(i6.b_2.c(RevokedAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // revokeToken has no fallback. A response without the key builds Data with a null revokeToken.
    return LogoutMutation.Data(revokeToken)
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: LogoutMutation.Data,
  ) {
    writer.b1("revokeToken")
    // This is the same RevokedAdapter chain as in a(); changing one alone breaks the round trip.
    i6.b_2.b(i6.b_2.c(RevokedAdapter, false)).b(writer, customScalarAdapters, value.revokeToken)
  }
}
