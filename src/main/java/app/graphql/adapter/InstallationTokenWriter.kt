/*
 * Writes the variables of RegisterInstallationTokenMutation: a single installationToken string,
 * written as a name and then its value into an object the caller has already begun.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RegisterInstallationTokenMutation

object InstallationTokenWriter {
  fun write(
    writer: JsonWriter,
    value: RegisterInstallationTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
          writer.name("installationToken")
          StringAdapter.toJson(writer, customScalarAdapters, value.installationToken)
  }
}
