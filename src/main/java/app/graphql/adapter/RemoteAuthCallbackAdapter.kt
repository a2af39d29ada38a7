/*
 * Converts the data object of RemoteAuthCallbackMutation. Its one optional remoteAuthCallback
 * object goes to SuccessResultAdapter10, wrapped in obj() and nullable().
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RemoteAuthCallbackMutation

object RemoteAuthCallbackAdapter : Adapter<RemoteAuthCallbackMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoteAuthCallbackMutation.Data {
    // Stays null when remoteAuthCallback is absent or null, and the result is built without any
    // required-field check.
    var remoteAuthCallback: RemoteAuthCallbackMutation.RemoteAuthCallback? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> remoteAuthCallback =
            SuccessResultAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return RemoteAuthCallbackMutation.Data(
      remoteAuthCallback = remoteAuthCallback
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteAuthCallbackMutation.Data) {
    writer.name("remoteAuthCallback")
    // Writes null when the callback is null. Otherwise obj() adds the braces around the fields
    // that SuccessResultAdapter10 writes.
    SuccessResultAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.remoteAuthCallback)
  }

  /**
   * The single when branch expects index 0 of this list.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "remoteAuthCallback"
  )
}
