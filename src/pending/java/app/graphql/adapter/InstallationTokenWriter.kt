package app.graphql.adapter

import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonWriter
import app.graphql3.RegisterInstallationTokenMutation

object InstallationTokenWriter {
  /**
   * Writes only the installationToken variable; withDefaults is accepted but never read here.
   */
  fun write(
    writer: JsonWriter,
    value: RegisterInstallationTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
          writer.name("installationToken")
          Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.installationToken)
  }
}
