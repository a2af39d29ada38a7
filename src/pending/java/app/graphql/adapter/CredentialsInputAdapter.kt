package app.graphql.adapter

import app.graphql3.LoginMutation

public object CredentialsInputAdapter {
  // Writes the operation's variables.
  public fun writeCredentials(
    writer: m6.g_2,
    `value`: LoginMutation,
    customScalarAdapters: i6.z_2,
    withDefaultValues: Boolean,
  ) {
    // Both email and password are written on every call; neither one is optional.
    writer.b1("email")
    i6.b_2.a.b(writer, customScalarAdapters, value.email)

    writer.b1("password")
    i6.b_2.a.b(writer, customScalarAdapters, value.password)
  }
}
