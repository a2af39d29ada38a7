/*
 * Writes the login mutation's email and password variables as two string entries in that order.
 * Only names and values are written, so the caller must already have begun the enclosing JSON
 * object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.LoginMutation

public object CredentialsInputAdapter {
  // Writes the operation's variables.
  public fun writeCredentials(
    writer: JsonWriter,
    `value`: LoginMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
