/*
 * Reads and writes the logout mutation's data, which holds one optional result object parsed by
 * RevokedAdapter. The key is not required: if the response omits it, fromJson still returns
 * Data(null), and toJson writes the key with JSON null when revokeToken is null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.LogoutMutation

public object RevokeTokenAdapter : Adapter<LogoutMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "revokeToken"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutMutation.Data {
    var revokeToken: LogoutMutation.RevokeToken? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Duplicate keys are not rejected, so the last one read wins.
        0 -> revokeToken = RevokedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LogoutMutation.Data(revokeToken)
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LogoutMutation.Data,
  ) {
    writer.name("revokeToken")
    RevokedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.revokeToken)
  }
}
